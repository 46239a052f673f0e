package ic

/** A one-argument function. */
interface c_2 : Function1<Any?, Any?>

package c2

/** A caller's suspend block: invoke(receiver, continuation). */
interface u0_2 : Function2<Any?, Any?, Any?>

package ac

import kotlin.coroutines.Continuation

/** Base of the suspend lambdas that suspend only through their receiver. */
abstract class i_2(arity: Int, completion: Continuation<Any?>?) : j_2(arity, completion)

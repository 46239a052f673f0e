package ac

/** Base of the suspend lambdas that suspend only through their receiver. */
abstract class i_2(arity: Int, completion: yb.c_2) : j_2(arity, completion)

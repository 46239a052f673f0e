package ac

/** Base of the suspend-lambda groups; [create] makes the copy that a call runs. */
abstract class j_2(arity: Int, completion: yb.c_2) : BaseContinuation(arity, completion) {
    abstract fun create(value: Any?, completion: yb.c_2): yb.c_2
}

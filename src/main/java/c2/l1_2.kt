package c2

/** Holds a value; [d] gives it. */
open class l1_2(@JvmField var a: Any?) {
    fun d(): Any? = a
}

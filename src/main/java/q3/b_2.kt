package q3

/** A no-argument lambda group; kind 0 calls its Function0 receiver. */
open class b_2(@JvmField val a: Any?, @JvmField val b: Int) : () -> Any? {
    override fun invoke(): Any? = (a as () -> Any?).invoke()
}

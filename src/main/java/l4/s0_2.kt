package l4

/** The result of resolving a font; [getValue] is the typeface to use now. */
open class s0_2(private val current: Any?) {
    open fun getValue(): Any? = current
}

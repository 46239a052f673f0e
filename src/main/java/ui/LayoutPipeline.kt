package ui

/** Lays out its owner and then looks for semantics changes. */
open class LayoutPipeline(@JvmField val owner: Owner) {
    @JvmField var needsSemantics = true
    @JvmField var semanticsChecks = 0

    /** What is measured and laid out. */
    fun interface Owner {
        fun layout(sendPointerUpdate: Boolean)
    }

    open fun checkSemantics() {
        semanticsChecks++
    }
}

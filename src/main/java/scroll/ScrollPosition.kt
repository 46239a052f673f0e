package scroll

/** A scroll offset in pixels. */
class ScrollPosition(initial: Int) {
    @JvmField var value: Int = initial

    companion object {
        /** Saves the offset; restores a position at it. */
        @JvmField val saver = widgets.Saver({ (it as ScrollPosition).value }, { ScrollPosition(it as Int) })
    }
}

/** Makes a [ScrollPosition] at [initial]. */
class ScrollPositionFactory(@JvmField val initial: Int, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ScrollPosition(initial)
}

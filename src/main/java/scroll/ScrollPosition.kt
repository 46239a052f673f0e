package scroll

/** A scroll offset in pixels, kept from 0 to [maxValue]. */
class ScrollPosition(initial: Int) {
    @JvmField var maxValue = Int.MAX_VALUE

    var value: Int = initial
        private set

    /** Scrolls by [delta] and returns how far it really moved. */
    fun scrollBy(delta: Float): Float {
        val target = (value + delta).coerceIn(0f, maxValue.toFloat())
        val moved = target - value
        value = Math.round(target)
        return moved
    }

    companion object {
        /** Saves the offset; restores a position at it. */
        @JvmField val saver = widgets.Saver({ (it as ScrollPosition).value }, { ScrollPosition(it as Int) })
    }
}

/** Makes a [ScrollPosition] at [initial]. */
class ScrollPositionFactory(@JvmField val initial: Int, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ScrollPosition(initial)
}

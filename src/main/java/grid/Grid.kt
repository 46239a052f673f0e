package grid

import camera.coroutines.ColumnWidthsLambda

/** A fixed number of columns sharing the width. */
class GridColumns(@JvmField val count: Int) {
    /** The widths of the columns in [available] pixels with [spacing] between them; the remainder goes to the first ones. */
    fun calculate(available: Int, spacing: Int): IntArray {
        val free = available - spacing * (count - 1)
        val width = free / count
        val remainder = free % count
        return IntArray(count) { width + if (it < remainder) 1 else 0 }
    }

    override fun equals(other: Any?): Boolean = other is GridColumns && other.count == count

    override fun hashCode(): Int = count
}

/** The first visible item of a grid and how far it is scrolled. */
class GridState(@JvmField var firstVisibleItemIndex: Int, @JvmField var firstVisibleItemScrollOffset: Int) {
    companion object {
        @JvmField val saver = widgets.Saver(
            { val state = it as GridState; listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) },
            { val saved = it as List<*>; GridState(saved[0] as Int, saved[1] as Int) }
        )
    }
}

/** Makes a grid state at the top. */
class GridStateFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = GridState(0, 0)
}

/** Defaults of the grid's layout. */
class GridLayoutDefaults(@JvmField val beyondBoundsItemCount: Int)

object GridDefaults {
    @JvmField val layoutDefaults = GridLayoutDefaults(0)
}

/** The column widths of a grid, computed once per available width. */
class GridSlotsHolder(@JvmField val calculation: ColumnWidthsLambda) {
    private var cachedWidth = -1
    private var cached: IntArray? = null

    fun slots(availableWidth: Int): IntArray {
        if (availableWidth != cachedWidth || cached == null) {
            cached = calculation.invoke(availableWidth)
            cachedWidth = availableWidth
        }
        return cached!!
    }
}

/** Composes the grid again with the same arguments. */
class GridRestart(
    @JvmField val columns: GridColumns, @JvmField val modifier: ui.UiModifier, @JvmField val state: GridState,
    @JvmField val padding: arrangement.PaddingSpec, @JvmField val vertical: arrangement.VerticalArrangement,
    @JvmField val horizontal: arrangement.HorizontalArrangement, @JvmField val fling: fling.FlingSpec,
    @JvmField val enabled: Boolean, @JvmField val content: (Any?) -> Any?, @JvmField val changedFlags: Int
) : (runtime.ComposerHandle, Int) -> Unit {
    override fun invoke(composer: runtime.ComposerHandle, force: Int) {
        app.util.PluginUtils.renderSurfaceHost(
            columns, modifier, state, padding, vertical, horizontal, fling, enabled, content, composer, changedFlags or 1
        )
    }
}

/** Collects the items a grid's content declares. */
class GridScope {
    @JvmField val items = ArrayList<Any?>()

    fun item(key: Any?) {
        items.add(key ?: lazylist.DefaultItemKey(items.size))
    }
}

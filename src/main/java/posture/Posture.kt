package posture

import android.content.Context
import android.graphics.Rect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.WeakHashMap

/** The named values of a fold: its type, state, orientation and occlusion. */
class FoldValue private constructor(@JvmField val description: String) {
    override fun toString(): String = description

    companion object {
        @JvmField val typeFold = FoldValue("FOLD")
        @JvmField val typeHinge = FoldValue("HINGE")
        @JvmField val stateFlat = FoldValue("FLAT")
        @JvmField val stateHalfOpened = FoldValue("HALF_OPENED")
        @JvmField val orientationVertical = FoldValue("VERTICAL")
        @JvmField val orientationHorizontal = FoldValue("HORIZONTAL")
        @JvmField val occlusionNone = FoldValue("NONE")
        @JvmField val occlusionFull = FoldValue("FULL")
    }
}

/** A rectangle in window pixels. */
class Bounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    fun toRect(): Rect = Rect(left, top, right, bottom)
}

/** A fold or hinge of the display: where it is, what it is and how far the device is opened. */
class HingeFeature(@JvmField val bounds: Bounds, @JvmField val type: FoldValue, @JvmField val state: FoldValue)

/** The window's bounds. */
class WindowMetrics(@JvmField val bounds: Bounds)

class MetricsCalculator private constructor() {
    /** The current window metrics of [context]'s display. */
    fun computeMetrics(context: Context): WindowMetrics {
        val metrics = context.resources.displayMetrics
        return WindowMetrics(Bounds(0, 0, metrics.widthPixels, metrics.heightPixels))
    }

    companion object {
        @JvmField val instance = MetricsCalculator()
    }
}

/** The display features of one context's window; the device reports changes into [features]. */
class InfoTracker {
    @JvmField val features = MutableStateFlow<List<HingeFeature>>(emptyList())

    fun windowLayoutInfo(context: Context): Flow<List<HingeFeature>> = features
}

object InfoTrackers {
    private val trackers = WeakHashMap<Context, InfoTracker>()

    @JvmStatic
    fun forContext(context: Context): InfoTracker = synchronized(trackers) { trackers.getOrPut(context) { InfoTracker() } }
}

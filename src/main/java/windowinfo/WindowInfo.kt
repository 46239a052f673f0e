package windowinfo

import android.graphics.RectF
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The display features of a window as a flow of lists. */
class FeatureFlow(@JvmField val upstream: Flow<Any?>, @JvmField val kind: Int) : flows.FlowSource {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
}

/** One fold as the layout sees it. */
data class FoldFeatureInfo(
    val bounds: RectF, val isFlat: Boolean, val isVertical: Boolean, val isSeparating: Boolean, val isOccluding: Boolean
)

/** The folds of the window and whether it is in tabletop posture. */
data class FoldLayoutInfo(val features: List<FoldFeatureInfo>, val tabletop: Boolean)

/** The window's size class and fold posture. */
data class WindowLayoutState(val sizeClass: sizeclass.SizeClass, val layoutInfo: FoldLayoutInfo)

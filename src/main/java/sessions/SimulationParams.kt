package sessions

import android.util.Range

/** What a dry run of adding use cases binds: the use cases, their effects and frame-rate range. */
class SimulationParams(
    @JvmField val useCasesToAdd: List<Any?>,
    @JvmField val effects: List<Any?>,
    @JvmField val frameRateRange: Range<*>,
)

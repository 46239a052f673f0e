package contexts

import android.content.Context
import timing.TimingSource

/** A context with the clock to time things by. */
class ContextBundle(@JvmField val context: Context, @JvmField val timing: TimingSource)

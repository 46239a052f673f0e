package processing

import android.view.Surface

/** A processed surface output for [target]. */
class ProcessedOutput(@JvmField val target: Int, @JvmField val surface: Surface?)

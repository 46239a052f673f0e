package encoder

import android.view.Surface

/** Encoder input that arrives through a surface. */
open class SurfaceInput(@JvmField var surface: Surface? = null)

package shared

import android.view.Surface

/** A surface that may be supplied later. */
class SurfaceHandle(@JvmField var surface: Surface?)

package overlay

import android.view.View

/** Shows or hides an overlay (such as a text toolbar) over a view. */
class OverlayController(@JvmField val view: View?)

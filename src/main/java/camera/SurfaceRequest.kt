package camera

import android.util.Range
import android.util.Size
import concurrent.Completer

/** A request for a surface of a size: serviced once a surface is given or the request is dropped. */
class SurfaceRequest(
    @JvmField val resolution: Size,
    @JvmField val dynamicRange: DynamicRange,
    @JvmField val expectedFrameRate: Range<*>,
) {
    @JvmField val serviced: Completer = Completer.create("SurfaceRequest-serviced")
}

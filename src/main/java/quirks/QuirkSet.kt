package quirks

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk

/** The device quirks in force; [lookup] gives the one of a class, or null when it is absent. */
class QuirkSet(private val quirks: List<Any>) {
    fun lookup(quirkClass: Class<*>): Any? = quirks.firstOrNull { quirkClass.isInstance(it) }

    fun get(quirkClass: Class<*>): Any? = lookup(quirkClass)

    companion object {
        /** The quirks of the device this runs on. */
        @JvmField
        var current: QuirkSet = QuirkSet(
            listOfNotNull(
                if (TorchIsClosedAfterImageCapturingQuirk.load()) TorchIsClosedAfterImageCapturingQuirk() else null,
                if (ImageCaptureFailedForSpecificCombinationQuirk.load()) ImageCaptureFailedForSpecificCombinationQuirk() else null,
                if (PreviewGreenTintQuirk.load()) PreviewGreenTintQuirk() else null,
            ),
        )

        @JvmStatic
        fun instance(): QuirkSet = current
    }
}

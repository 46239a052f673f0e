// Stands for CameraX's quirk of devices where image capture fails for some use-case combinations.
package androidx.camera.core.internal.compat.quirk;

public final class ImageCaptureFailedForSpecificCombinationQuirk {
}

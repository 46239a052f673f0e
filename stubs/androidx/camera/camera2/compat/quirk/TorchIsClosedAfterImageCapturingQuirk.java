// Stands for CameraX's quirk of devices whose torch turns off after an image capture.
package androidx.camera.camera2.compat.quirk;

public final class TorchIsClosedAfterImageCapturingQuirk {
}

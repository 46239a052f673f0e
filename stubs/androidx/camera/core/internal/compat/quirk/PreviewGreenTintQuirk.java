// Stands for CameraX's quirk of devices whose preview gets a green tint.
package androidx.camera.core.internal.compat.quirk;

public final class PreviewGreenTintQuirk {
}

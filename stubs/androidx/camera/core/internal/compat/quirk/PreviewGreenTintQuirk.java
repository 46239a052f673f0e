// Stands for CameraX's quirk of devices whose preview gets a green tint.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

public final class PreviewGreenTintQuirk {
    /** Whether this device has the quirk. */
    public static boolean load() {
        return "motorola".equalsIgnoreCase(Build.BRAND) && "MOTO E20".equalsIgnoreCase(Build.MODEL);
    }
}

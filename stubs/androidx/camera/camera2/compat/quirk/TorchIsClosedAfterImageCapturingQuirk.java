// Stands for CameraX's quirk of devices whose torch turns off after an image capture.
package androidx.camera.camera2.compat.quirk;

import android.os.Build;
import java.util.Arrays;
import java.util.List;

public final class TorchIsClosedAfterImageCapturingQuirk {
    private static final List<String> MODELS = Arrays.asList("MOTO G(20)", "ITEL L6006");

    /** Whether this device has the quirk. */
    public static boolean load() {
        return MODELS.contains(Build.MODEL.toUpperCase(java.util.Locale.ROOT));
    }
}

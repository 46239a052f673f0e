// Stands for CameraX's quirk of devices where image capture fails for some use-case combinations.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;
import java.util.Arrays;
import java.util.List;

public final class ImageCaptureFailedForSpecificCombinationQuirk {
    private static final List<String> MODELS = Arrays.asList("PIXEL 4A", "PIXEL 4A (5G)", "PIXEL 5");

    /** Whether this device has the quirk. */
    public static boolean load() {
        return "google".equalsIgnoreCase(Build.BRAND)
                && MODELS.contains(Build.MODEL.toUpperCase(java.util.Locale.ROOT));
    }
}

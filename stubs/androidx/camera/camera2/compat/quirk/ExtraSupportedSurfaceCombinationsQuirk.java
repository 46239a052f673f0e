// Stands for CameraX's quirk listing devices that support extra surface combinations.
package androidx.camera.camera2.compat.quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ExtraSupportedSurfaceCombinationsQuirk {
    /** Google models (uppercase), matched exactly. */
    public static final Set<String> c = new HashSet<>(Arrays.asList("PIXEL 6", "PIXEL 6 PRO", "PIXEL 7", "PIXEL 7 PRO"));

    /** Samsung model prefixes (uppercase). */
    public static final Set<String> d = new HashSet<>(Arrays.asList("SM-S901", "SM-S906", "SM-S908"));
}

// Stands for CameraX's quirk listing devices that support extra surface combinations.
package androidx.camera.camera2.compat.quirk;

import java.util.HashSet;
import java.util.Set;

public final class ExtraSupportedSurfaceCombinationsQuirk {
    /** Google models (uppercase), matched exactly; empty until the host lists devices. */
    public static final Set<String> c = new HashSet<>();

    /** Samsung model prefixes (uppercase); empty until the host lists devices. */
    public static final Set<String> d = new HashSet<>();
}

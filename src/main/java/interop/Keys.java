/*
 * Wraps camera capture-request keys as config properties, one per key.
 */
package interop;

import android.hardware.camera2.CaptureRequest;

/** Turns capture-request keys into config options. */
public final class Keys {
    private Keys() {}

    public static config.Property fromKey(CaptureRequest.Key<?> key) {
        // The option id is the fixed prefix followed by the key's name.
        return new config.Property("camera2.captureRequest.option." + key.getName(), key);
    }
}

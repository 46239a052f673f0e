/*
 * Snaps orientation sensor readings to 0, 90, 180 or 270 and keeps the latest in d, written under
 * lock a.
 */
package d0;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.LinkedHashMap;
import java.util.Map;

/** Tracks the device rotation for its listeners; d is the last rotation, -1 when unknown. */
public final class x1_2 {
    public final Object a = new Object();
    public final OrientationEventListener b;
    public final Map<Object, Object> c = new LinkedHashMap<>();
    public int d = -1;

    public x1_2(Context context) {
        b = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Unknown readings leave d at its last value.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                synchronized (a) {
                    // Rounds to the nearest quarter turn and wraps 360 to 0: 350 gives 395/90 = 4,
                    // then 4 % 4 = 0.
                    d = ((orientation + 45) / 90 % 4) * 90;
                }
            }
        };
    }
}

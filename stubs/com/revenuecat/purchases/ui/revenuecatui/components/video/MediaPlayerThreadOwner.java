// Stand-in for RevenueCat's paywall video player thread: holds the surface it is given.
package com.revenuecat.purchases.ui.revenuecatui.components.video;

import android.view.Surface;
import java.util.concurrent.CountDownLatch;

public class MediaPlayerThreadOwner {
    public Surface surface;

    /** Sets the player's surface on its thread, then releases the waiting caller. */
    public static void c(MediaPlayerThreadOwner owner, Surface surface, CountDownLatch latch) {
        owner.surface = surface;
        latch.countDown();
    }
}

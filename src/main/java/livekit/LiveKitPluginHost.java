package livekit;

import android.os.Handler;
import android.os.Looper;

/** The plugin's host state: the handler results are posted through. */
public class LiveKitPluginHost {
    public final Handler handler;

    public LiveKitPluginHost(Handler handler) {
        this.handler = handler;
    }

    public LiveKitPluginHost() {
        this(new Handler(Looper.getMainLooper()));
    }
}

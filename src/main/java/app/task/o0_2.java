package app.task;

import android.util.Log;
import android.webkit.WebChromeClient;

/** The web chrome client of a web view; {@link #b} is its API, whose registrar reports errors. */
public class o0_2 extends WebChromeClient {
    public final Api b = new Api();

    /** The client's API: {@link #a} is its registrar. */
    public static final class Api {
        public final Registrar a = new Registrar();
    }

    /** Reports errors of the API's calls to the log. */
    public static final class Registrar {
        public Throwable last;

        public void u(Throwable error) {
            last = error;
            Log.e("PigeonProxyApiRegistrar", error.getClass().getSimpleName() + ", Message: " + error.getMessage() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
    }
}

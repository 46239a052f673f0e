package network

import android.content.Context

/** A pending request for the network state: where to read it and whom to answer. */
class NetworkTask(@JvmField val source: Source, @JvmField val result: channel.MethodResult) {
    /** Reads the network state through [connectivityManager]. */
    class Source(context: Context) {
        @JvmField val connectivityManager: Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE)
    }
}

package webview

import android.util.Log

/** Reports a failed removal of the other side's strong reference to [identifier]. */
class RemovalCallback(@JvmField val identifier: Long, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if ((p1 as ub.l_2).a is ub.k_2) {
            Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: $identifier")
        }
        return Unit
    }
}

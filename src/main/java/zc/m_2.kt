package zc

import android.os.Handler
import android.os.Looper

/** The main dispatchers; [f] runs at once when already on the main thread. */
class m_2(@JvmField val f: vc.d_2) {
    companion object {
        @JvmField
        val a: m_2 = m_2(vc.d_2(Handler(Looper.getMainLooper()), true))
    }
}

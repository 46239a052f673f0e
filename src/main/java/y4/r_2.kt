package y4

import android.graphics.Rect

/** A popup of size [b] (packed ints) anchored to [a]; [c] is its position provider, [d] its position. */
class r_2(@JvmField val a: Rect, @JvmField val b: Long) {
    @JvmField var c: u_2? = null
    @JvmField var d: Long = 0L

    fun setPositionProvider(provider: u_2) {
        c = provider
    }

    /** Recomputes the position from the provider. */
    fun i() {
        val provider = c ?: return
        d = provider.a(a, b)
    }
}

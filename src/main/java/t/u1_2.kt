package t

import android.hardware.camera2.CameraCharacteristics
import kotlinx.coroutines.Job

/**
 * The 3A state of one camera stream. Under lock [d]: [g] the current request number, [h] the
 * flash mode, [i] the AWB/flash setting, [j] whether the torch is on, [k] a forced AE mode, [l] a
 * forced AF mode; [f] the waiters for the next update. [e] is the active camera, [a] its info.
 */
open class u1_2(@JvmField val a: Info) {
    @JvmField
    val d: Any = Any()

    @JvmField
    @Volatile
    var e: Camera? = null

    @JvmField
    val f: MutableList<Any?> = ArrayList()

    @JvmField
    var g: Long = 0L

    @JvmField
    var h: Int = 2

    @JvmField
    var i: Int = 1

    @JvmField
    var j: Boolean = false

    @JvmField
    var k: Int? = null

    @JvmField
    var l: Int? = null

    /** The last error reported. */
    @JvmField
    @Volatile
    var b: Throwable? = null

    /** How many times the settings were applied. */
    @JvmField
    @Volatile
    var m: Int = 0

    /** Camera info: [b] its characteristics. */
    class Info(@JvmField val b: CameraCharacteristics?)

    /** A camera that takes capture parameters; [a] gives the job that applies them. */
    fun interface Camera {
        fun a(parameters: Map<*, *>, mode: k2_2, priority: j2_2): Job
    }

    /** Fails the waiters with [error]. */
    open fun c(error: Throwable) {
        b = error
        val waiters = synchronized(d) { f.toList().also { f.clear() } }
        waiters.forEach { (it as? uc.r_2)?.l0(error) }
    }

    /** The AE mode wanted: a forced mode first, then ON with the torch, then by flash mode (0 auto, 1 on, else off). */
    fun d(flashMode: Int, torch: Boolean, forced: Int?): Int = forced ?: if (torch) 1 else when (flashMode) {
        0 -> 2
        1 -> 3
        else -> 1
    }

    /** Applies the current settings. */
    open fun f() {
        m++
    }
}

package ud

import kotlin.coroutines.Continuation

/** Start-up list helpers. */
object l_2 {
    /** Runs every item of [list] (a suspend block) with [arg], in order; the first failure propagates. */
    @JvmStatic
    fun e(list: List<*>, arg: Any?, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        for (item in list) ac.runBlock(item, arg)
        Unit
    }

    /** The executor that runs each task at once on the calling thread. */
    @JvmStatic
    fun h(): n0.a_2 = n0.a_2.a

    private val io: java.util.concurrent.Executor by lazy {
        java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "CameraX-io").apply { isDaemon = true } }
    }

    /** The background executor for short blocking tasks. */
    @JvmStatic
    fun v(): java.util.concurrent.Executor = io
}

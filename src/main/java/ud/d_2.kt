package ud

import kotlin.coroutines.Continuation

/** Pointer-input helpers. */
object d_2 {
    /** Runs [block] on the pointer scope and waits until it finishes. */
    @JvmStatic
    fun p(scope: r3.s_2, block: Any?, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { ac.runBlock(block, scope) }

    /** Closes [closeable] after a block that ended with [cause] (null on success); a close failure is added to the cause. */
    @JvmStatic
    fun r(closeable: AutoCloseable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeError: Throwable) {
            cause.addSuppressed(closeError)
        }
    }

    /** Waits on the Main pass for an event in which a pointer has just been pressed. */
    @JvmStatic
    fun e(scope: r3.b_2, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        while (true) {
            val event = ac.callRaw { scope.d(r3.h.Main, it) } as r3.g_2
            if (event.a.any { it.d && !it.e }) return@callSuspend event
        }
    }

    /** Whether every pointer of [event] is a mouse. */
    @JvmStatic
    fun B(event: r3.g_2): Boolean = event.a.isNotEmpty() && event.a.all { it.i == 2 }

    /**
     * A mouse press: counts it in [source], records its buttons in [client], then waits on the Main
     * pass until the pointer is lifted, consuming its changes.
     */
    @JvmStatic
    fun i(scope: r3.b_2, source: a0.z_2, client: com.google.android.gms.internal.play_billing.w_2, event: r3.g_2, cont: Continuation<Any?>?): Any? =
        ac.callSuspend(cont) {
            source.b.incrementAndGet()
            client.b = event.c
            val id = event.a[0].a
            while (true) {
                val change = (ac.callRaw { scope.d(r3.h.Main, it) } as r3.g_2).a.firstOrNull { it.a == id } ?: break
                change.a()
                if (!change.d) break
            }
            Unit
        }

    /**
     * A touch drag: [handler] gets its start position, then each move as a delta, then its end,
     * when the pointer is lifted or leaves the event.
     */
    @JvmStatic
    fun j(scope: r3.b_2, handler: camera.coroutines.u1_2, event: r3.g_2, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) {
        val down = event.a[0]
        handler.a(down.c)
        var last = down.c
        while (true) {
            val change = (ac.callRaw { scope.d(r3.h.Main, it) } as r3.g_2).a.firstOrNull { it.a == down.a } ?: break
            if (!change.d) break
            change.a()
            handler.b(e3.c_2.g(change.c, last))
            last = change.c
        }
        handler.c()
        Unit
    }

    /** Adds the position of [event], at the event's time, to the drag's velocity [tracker]. */
    @JvmStatic
    fun k(tracker: s3.b_2, event: r3.p_2) = tracker.e(event.c, event.b)

    /** Packs two ints: [x] in the high 32 bits, [y] in the low 32 bits. */
    @JvmStatic
    fun d(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}

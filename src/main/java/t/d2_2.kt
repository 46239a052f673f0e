package t

import kotlin.coroutines.Continuation

/** A torch control on a session's torch state [a]. */
class d2_2(@JvmField val a: pipeline.SessionState.TorchState) {
    companion object {
        /**
         * Sets the torch to [state] (0 off, 1 on, 2 on again after a reset) in the session's torch
         * state; the result completes once it is applied. [mask] marks the defaulted arguments.
         */
        @JvmStatic
        fun d(torch: d2_2, state: Int, mask: Int): Pending {
            torch.a.value = if (state == 0) 0 else 1
            return Pending(state)
        }
    }

    /** A torch change, applied when it is made: [z] gives the state. */
    class Pending(private val state: Int) {
        fun z(cont: Continuation<Any?>?): Any? = state
    }
}

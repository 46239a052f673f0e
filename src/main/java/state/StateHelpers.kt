package state

import listeners.CallbackList

object StateHelpers {
    /** A callback list over [callbacks]. */
    @JvmStatic
    fun wrap(callbacks: List<*>): CallbackList = CallbackList(callbacks)
}

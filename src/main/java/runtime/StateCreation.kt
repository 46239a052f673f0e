package runtime

import state.EqualityPolicy
import state.States

object StateCreation {
    /** A mutable state cell holding [value]. */
    @JvmStatic
    fun mutable(value: Any?, policy: EqualityPolicy): ValueState = States.mutableStateOf(value, policy)
}

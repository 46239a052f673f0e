package x

import kotlinx.coroutines.flow.MutableStateFlow
import xc.toG

/** A camera: [u] streams its device states, starting unopened; [c] moves it to a new state. */
class i_2(@JvmField val a: String) {
    private val state = MutableStateFlow<Any?>(g1_2.a)

    @JvmField
    val u: xc.g_2 = state.toG()

    fun c(newState: g1_2) {
        state.value = newState
    }
}

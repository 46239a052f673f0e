package uc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope; [u] is its context. */
interface a0_2 : CoroutineScope {
    fun u(): CoroutineContext = coroutineContext

    companion object {
        /** The scope as an a0_2, wrapping a plain kotlinx scope. */
        @JvmStatic
        fun of(scope: CoroutineScope): a0_2 = scope as? a0_2 ?: object : a0_2 {
            override val coroutineContext: CoroutineContext = scope.coroutineContext
        }
    }
}

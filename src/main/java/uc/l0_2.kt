package uc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers: [a] is the default one for CPU work. */
object l0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}

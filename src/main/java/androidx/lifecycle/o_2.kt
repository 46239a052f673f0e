package androidx.lifecycle

import kotlin.coroutines.CoroutineContext

/** The lifecycle a body is bound to. */
typealias o_2 = Lifecycle

/** The minimum lifecycle state a body runs in. */
typealias n_2 = Lifecycle.State

/** The element of this context under [key], or null. */
fun CoroutineContext.K(key: CoroutineContext.Key<*>): CoroutineContext.Element? = get(key)

package pipeline

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope a camera session runs its work in. */
class ScopeHolder(@JvmField val scope: CoroutineScope)

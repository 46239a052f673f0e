package updates

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Holds a value that [updateData] replaces, one update at a time. */
class DataUpdater(initial: Any?) {
    @Volatile
    var data: Any? = initial
        private set

    private val mutex = Mutex()

    /** Runs [transform] on the current value and stores what it returns. */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = mutex.withLock {
        val updated = transform(data)
        data = updated
        updated
    }
}

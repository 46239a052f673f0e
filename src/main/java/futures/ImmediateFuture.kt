package futures

import concurrent.ResolvableFuture

/** An already completed future: kind 1 has failed with the error, any other kind holds the value. */
class ImmediateFuture(value: Any?, kind: Int) : ResolvableFuture() {
    init {
        if (kind == 1) setException(value as Throwable) else set(value)
    }
}

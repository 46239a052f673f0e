package util

import concurrent.Completer
import future.ListenableFuture

/** Makes a future that a resolver completes through the completer it is handed. */
object FutureAdapter {
    fun interface Resolver {
        fun attachCompleter(completer: Completer): Any?
    }

    @JvmStatic
    fun getFuture(resolver: Resolver): ListenableFuture {
        val completer = Completer.create(resolver.javaClass)
        val future = completer.future
        try {
            val tag = resolver.attachCompleter(completer)
            if (tag != null) completer.tag = tag
        } catch (e: Exception) {
            future.setException(e)
        }
        return future
    }
}

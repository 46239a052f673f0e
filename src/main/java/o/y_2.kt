package o

import dispatch.CompletionHandler

/** A completion handler for a job; the same handler as dispatch.CompletionHandler with that kind. */
class y_2(target: Any?, kind: Int, argument: Any?) : (Throwable?) -> Unit {
    private val handler = CompletionHandler(target, kind, argument)

    override fun invoke(cause: Throwable?) {
        handler.invoke(cause)
    }
}

package replies

import camera.util.DualRoleDispatcher
import fonts.FontRequestCallback
import fonts.TypefaceResult
import java.util.concurrent.Executor

/** A font callback paired with the executor its replies run on. */
class CallbackWithExecutor(
    @JvmField val callback: FontRequestCallback,
    @JvmField val kind: Int,
    @JvmField val executor: Executor,
) {
    /** Delivers the typeface, or the failure status, on the executor. */
    fun onTypefaceResult(result: TypefaceResult) {
        DualRoleDispatcher(callback, kind, executor).deliver(result)
    }
}

package camera.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Kind 9 (tracker, context): emits each list of display features of the context's window into the
 * collector it is given. Kind 8 (context, flow): collects the flow into the state it is given, in
 * the context unless that is empty.
 */
class SuspendLambdaTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : ac.SuspendBlock(completion) {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? = SuspendLambdaTask(first, second, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(arg: Any?): Any? {
        if (kind == 9) {
            val collector = arg as FlowCollector<Any?>
            (first as posture.InfoTracker).windowLayoutInfo(second as android.content.Context).collect { collector.emit(it) }
        } else {
            val state = arg as runtime.MutableValue
            val flow = second as Flow<Any?>
            if (first === EmptyCoroutineContext) {
                flow.collect { state.value = it }
            } else {
                withContext(first as CoroutineContext) { flow.collect { state.value = it } }
            }
        }
        return Unit
    }
}

package flows

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** A flow of values. */
interface FlowSource : Flow<Any?>

object FlowBuilders {
    /** A flow whose collection runs [block] (a suspend block taking the collector). */
    @JvmStatic
    fun fromBlock(block: functions.BinaryBlock): Flow<Any?> = flow { ac.runBlock(block, this) }

    /** [flow], collected upstream on [dispatcher]. */
    @JvmStatic
    fun dispatchOn(flow: Flow<Any?>, dispatcher: CoroutineDispatcher): Flow<Any?> = flow.flowOn(dispatcher)
}

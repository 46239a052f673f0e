package dispatchers

object DispatcherHolder {
    @JvmField val defaultDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}

package cameraimpl

/** Follows an observable value. */
fun interface StateObserver {
    fun onNewData(value: Any?)
}

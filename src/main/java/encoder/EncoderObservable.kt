package encoder

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/** A value that observers follow, each on its own executor. */
class EncoderObservable(@JvmField var value: Any?) {
    @JvmField val observers: MutableMap<Any?, Executor> = ConcurrentHashMap()
}

/** Delivers a value to an observer; kind 3 is a state update. */
class ObserverNotifier(private val observer: Any?, private val kind: Int, private val value: Any?) : Runnable {
    override fun run() {
        if (kind == 3) (observer as cameraimpl.StateObserver).onNewData(value)
    }
}

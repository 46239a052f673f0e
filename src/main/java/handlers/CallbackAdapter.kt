package handlers

import shared.EventCallback

/** A one-argument function that hands its Boolean argument to an EventCallback. */
class CallbackAdapter(@JvmField val callback: EventCallback, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        callback.onHandled(p1 as Boolean)
        return Unit
    }
}

package logging

/** Receives the outcome of a message sent to Dart; kind 9 logs a failure. */
class ResultHandler(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val outcome = (p1 as ub.l_2).a
        if (kind == 9 && outcome is ub.k_2) Logger.warn("ResultHandler", "Message to Dart failed", outcome.a)
        return Unit
    }
}

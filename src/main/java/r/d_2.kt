package r

/** An owner of a torch; [c] controls it, on the torch state of session [sessionState]. */
interface d_2 {
    val sessionState: pipeline.SessionState

    val c: t.d2_2
        get() = t.d2_2(sessionState.torchState)
}

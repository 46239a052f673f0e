package pipeline

/** Tracks a capture session's callbacks; [state] holds their list. */
class SessionTracker {
    @JvmField var state: Any? = null
}

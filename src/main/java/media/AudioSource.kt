package media

import java.util.concurrent.Executor

/** The recorder's audio source; the callback may be set only while it is configured. */
class AudioSource {
    enum class State { CONFIGURED, STARTED, PAUSED, RELEASED }

    @JvmField var state: State = State.CONFIGURED
    @JvmField var callbackExecutor: Executor? = null
    @JvmField var callback: Any? = null
}

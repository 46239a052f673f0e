package camerax

import registry.ApiRegistrar

/** The host side of the Recording channels. */
abstract class RecordingApi(@JvmField val pigeonRegistrar: ApiRegistrar) {
    abstract fun close(pigeon_instance: Any)

    abstract fun pause(pigeon_instance: Any)

    abstract fun resume(pigeon_instance: Any)

    abstract fun stop(pigeon_instance: Any)
}

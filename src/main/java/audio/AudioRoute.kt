package audio

/** Where audio is played: a Bluetooth device, a wired headset, the earpiece or the speaker. */
abstract class AudioRoute(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass && (other as AudioRoute).name == name

    override fun hashCode(): Int = javaClass.hashCode() * 31 + name.hashCode()

    override fun toString(): String = javaClass.simpleName + "(" + name + ")"
}

class BluetoothRoute(name: String) : AudioRoute(name)

class WiredRoute : AudioRoute("Wired Headset")

class EarpieceRoute : AudioRoute("Earpiece")

class SpeakerRoute : AudioRoute("Speakerphone")

package t

/** A feature-combination query: [a] the session configuration. */
class h(@JvmField val a: Config) {
    /** The configuration: [b] the streams, [g] the session parameters. */
    class Config(@JvmField val b: List<Stream>, @JvmField val g: Map<*, *>)

    /** A stream: [a] its output configurations. */
    class Stream(@JvmField val a: List<Output>)

    /** An output: [a] size, [b] image format, [e] dynamic-range profile. */
    class Output(@JvmField val a: android.util.Size, @JvmField val b: Int, @JvmField val e: Long)
}

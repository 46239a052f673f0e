package work

/** Owns [resource]; close() closes it once. */
class ResourceHandle<T>(@JvmField val resource: T) : AutoCloseable {
    @JvmField var closed = false

    override fun close() {
        if (closed) return
        closed = true
        (resource as? AutoCloseable)?.close()
    }
}

package provision

/** Provides an instance. */
fun interface InstanceProvider {
    fun get(): Any?
}

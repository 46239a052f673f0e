package serialization

/** Serializer of one class, identified by the serial name of its descriptor. */
open class Serializer(serialName: String) {
    class Descriptor(private val name: String) {
        fun serialName(): String = name
    }

    private val descriptor = Descriptor(serialName)

    fun getDescriptor(): Descriptor = descriptor

    override fun toString(): String = "Serializer(" + descriptor.serialName() + ")"
}

package descriptors

/** Describes a serialized type by its name. */
interface Descriptor {
    val serialName: String
}

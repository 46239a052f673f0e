package nullable

import descriptors.Descriptor

/** The nullable form of [original]. */
class NullableDescriptor(val original: Descriptor) : Descriptor {
    override val serialName: String
        get() = original.serialName + "?"
}

package holders

/** Registered polymorphic serializers: base class to (subclass to serializer) and (serial name to serializer). */
class Holder {
    @JvmField
    val polymorphicSerializers = HashMap<Any?, Any?>()

    @JvmField
    val polymorphicNames = HashMap<Any?, Any?>()
}

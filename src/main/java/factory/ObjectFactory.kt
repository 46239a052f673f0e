package factory

/** Makes an object on each call. */
interface ObjectFactory {
    fun get(): Any?
}

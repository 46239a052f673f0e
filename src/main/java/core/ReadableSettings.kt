package core

/** Settings read by option key, with a fallback for unset options. */
interface ReadableSettings {
    fun retrieveOption(key: String, default: Any?): Any?
}

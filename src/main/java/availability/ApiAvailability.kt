package availability

/** The shared checker of Google API availability. */
class ApiAvailability private constructor() {
    companion object {
        @JvmField
        val instance = ApiAvailability()
    }
}

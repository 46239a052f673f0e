package dispatch

/** The supported stream combinations of each camera, by camera id. */
class CombinationRegistry {
    @JvmField
    val combinations = HashMap<String, SupportedCombination>()

    @JvmField
    val lock = Any()
}

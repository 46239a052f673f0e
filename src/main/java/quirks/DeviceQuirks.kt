package quirks

/** The quirks of this device. */
object DeviceQuirks {
    @JvmStatic
    val registry: QuirkSet
        get() = QuirkSet.current
}

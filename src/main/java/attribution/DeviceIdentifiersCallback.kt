package attribution

/** Receives the device identifiers that were found. */
fun interface DeviceIdentifiersCallback {
    fun onIdentifiers(identifiers: Map<String, String>)
}

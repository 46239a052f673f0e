package camerax

/** Routes CameraCharacteristics call [index] to [api]; the key it gives is stored under the sent identifier. */
class CameraCharacteristicsHandler(@JvmField val api: CameraCharacteristicsApi, index: Int) : cameraapi.ApiHandler(index) {
    override fun call(args: List<Any?>): () -> Any? {
        val identifier = (args[0] as Number).toLong()
        return {
            val key = when (index) {
                0 -> api.infoSupportedHardwareLevel()
                1 -> api.sensorOrientation()
                else -> api.controlAvailableVideoStabilizationModes()
            }
            api.pigeonRegistrar.instanceManager.addDartCreatedInstance(key, identifier)
            null
        }
    }
}

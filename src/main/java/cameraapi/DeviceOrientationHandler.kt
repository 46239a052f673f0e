/*
 * Turns each DeviceOrientationManager message into a deferred call. Index 0 creates a listener and
 * registers it under the sent identifier. Any other index takes the instance from the first
 * argument.
 */
package cameraapi

/** Routes DeviceOrientationManager call [index] to [api]. */
class DeviceOrientationHandler(@JvmField val api: DeviceOrientationManagerApi, index: Int) : ApiHandler(index) {
    override fun call(args: List<Any?>): () -> Any? {
        if (index == 0) {
            val identifier = (args[0] as Number).toLong()
            return { api.registrar.instanceManager.addDartCreatedInstance(api.pigeon_defaultConstructor(), identifier); null }
        }
        // Any index above 3 goes to getUiOrientation. A null instance throws here, during
        // unpacking, before the call runs.
        val self = args[0]!!
        return when (index) {
            1 -> { -> api.startListeningForDeviceOrientationChange(self); null }
            2 -> { -> api.stopListeningForDeviceOrientationChange(self); null }
            3 -> { -> api.getDefaultDisplayRotation(self) }
            else -> { -> api.getUiOrientation(self) }
        }
    }
}

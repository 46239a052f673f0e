/*
 * Lists the operations the orientation handler dispatches to by index, 0 through 4, in the order
 * declared; the handler reaches the instance manager through registrar.
 */
package cameraapi

import registry.ApiRegistrar

/** The host side of the DeviceOrientationManager channels. */
abstract class DeviceOrientationManagerApi(@JvmField val registrar: ApiRegistrar) {
    abstract fun pigeon_defaultConstructor(): Any

    abstract fun startListeningForDeviceOrientationChange(pigeon_instance: Any)

    abstract fun stopListeningForDeviceOrientationChange(pigeon_instance: Any)

    abstract fun getDefaultDisplayRotation(pigeon_instance: Any): Long

    abstract fun getUiOrientation(pigeon_instance: Any): String
}

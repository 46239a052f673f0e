package cameraapi

import registry.ApiRegistrar

/** The host side of the VideoCapture channels. */
abstract class VideoCaptureApi(@JvmField val registrar: ApiRegistrar) {
    abstract fun withOutput(videoOutput: Any): Any

    abstract fun getOutput(pigeon_instance: Any): Any

    abstract fun setTargetRotation(pigeon_instance: Any, rotation: Long)
}

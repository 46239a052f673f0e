package request

/** The callback of a request made for [channel]. */
class RequestCallback(@JvmField val channel: camera.CameraChannel)

/*
 * Index 0 registers a new use case under the sent identifier, 1 reads its output, and any other
 * index sets its rotation.
 */
package cameraapi

/** Routes VideoCapture call [index] to [api]. */
class VideoCaptureHandler(@JvmField val api: VideoCaptureApi, index: Int) : ApiHandler(index) {
    override fun call(args: List<Any?>): () -> Any? {
        if (index == 0) {
            val identifier = (args[0] as Number).toLong()
            val output = args[1]!!
            return { api.registrar.instanceManager.addDartCreatedInstance(api.withOutput(output), identifier); null }
        }
        val self = args[0]!!
        if (index == 1) return { api.getOutput(self) }
        // Any Number is accepted and widened to Long, so an Int from the codec works.
        val rotation = (args[1] as Number).toLong()
        return { api.setTargetRotation(self, rotation); null }
    }
}

package camerax

/** Routes Recording call [index] (close, pause, resume, stop) to [api]. */
class RecordingHandler(@JvmField val api: RecordingApi, index: Int) : cameraapi.ApiHandler(index) {
    override fun call(args: List<Any?>): () -> Any? {
        val self = args[0]!!
        return when (index) {
            0 -> { -> api.close(self); null }
            1 -> { -> api.pause(self); null }
            2 -> { -> api.resume(self); null }
            else -> { -> api.stop(self); null }
        }
    }
}

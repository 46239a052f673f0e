package sharing

import android.util.Size
import capture.CameraUseCase
import capture.StreamSpec
import core.UseCaseSettings

/** A use case whose one stream is shared by its [children]. */
class SharedStreamUseCase(
    config: UseCaseSettings, children: Collection<CameraUseCase>, attachedStreamSpec: StreamSpec? = null, attachedSurfaceResolution: Size? = null
) : CameraUseCase(config, attachedStreamSpec, attachedSurfaceResolution) {
    class Group(@JvmField val members: HashSet<CameraUseCase>)

    @JvmField
    val children = Group(HashSet(children))
}

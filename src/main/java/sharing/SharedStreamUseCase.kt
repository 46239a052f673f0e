package sharing

import capture.CameraUseCase
import core.UseCaseSettings

/** A use case whose one stream is shared by its [children]. */
class SharedStreamUseCase(config: UseCaseSettings, children: Collection<CameraUseCase>) : CameraUseCase(config) {
    class Group(@JvmField val members: HashSet<CameraUseCase>)

    @JvmField
    val children = Group(HashSet(children))
}

package selection

import androidx.lifecycle.MultiStepSuspendLambda

/** Gives a position, packed as two floats. */
interface OffsetProvider {
    fun provide(): Long
}

/** The position of one of [manager]'s handles. */
class HandleOffsetProvider(@JvmField val manager: MultiStepSuspendLambda, @JvmField val isStartHandle: Boolean) : OffsetProvider {
    override fun provide(): Long = manager.handlePosition(isStartHandle)
}

/** Moves one of [manager]'s handles while it is dragged. */
class HandleDragListener(@JvmField val manager: MultiStepSuspendLambda, @JvmField val isStartHandle: Boolean) :
    camera.coroutines.HandleDragObserver {
    override fun a(start: Long) {
        manager.draggingHandle = isStartHandle
    }

    override fun b(delta: Long) {
        manager.moveHandle(isStartHandle, delta)
    }

    override fun c() {
        manager.draggingHandle = null
    }
}

/** Composes a selection handle again with the same arguments. */
class HandleRestart(
    @JvmField val isStartHandle: Boolean, @JvmField val direction: textdir.HandleDirection,
    @JvmField val manager: MultiStepSuspendLambda, @JvmField val changedFlags: Int
) : (runtime.ComposerHandle, Int) -> Unit {
    override fun invoke(composer: runtime.ComposerHandle, force: Int) {
        app.util.PluginUtils.renderSelectionHandle(isStartHandle, direction, manager, composer, changedFlags or 1)
    }
}

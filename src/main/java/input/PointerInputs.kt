package input

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] (a suspend block taking the pointer scope) on the pointer events of its node; a new [key] restarts it. */
class PointerInputElement(@JvmField val key: Any?, @JvmField val block: functions.BinaryBlock) : ui.UiModifier, p1.f_2 {
    override fun a(scope: r3.s_2, cont: Continuation<Any?>?): Any? = ac.callSuspend(cont) { ac.runBlock(block, scope) }

    /**
     * Launches this element's pointer-input node in [scope] on a new pointer scope of [node], which
     * is returned to be fed the node's events.
     */
    fun start(node: r3.b0_2.Node, scope: CoroutineScope): r3.b0_2 = r3.b0_2(node).also { pointer ->
        scope.launch { ac.runBlock(androidx.lifecycle.i0_2(p1.d_2(this@PointerInputElement), null, 21), pointer) }
    }

    override fun equals(other: Any?): Boolean = other is PointerInputElement && other.key == key && other.block === block

    override fun hashCode(): Int = (key?.hashCode() ?: 0) * 31 + System.identityHashCode(block)
}

object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: ui.UiModifier, key: Any?, block: functions.BinaryBlock): ui.UiModifier =
        ui.ModifierOps.combine(modifier, PointerInputElement(key, block))
}

package runtime

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Node property updates, state values and launched effects of a composition. */
object Effects {
    /** Applies [setter] with [value] to the node being composed. */
    @JvmStatic
    fun setProperty(setter: Any?, value: Any?, composer: ComposerState) {
        composer.apply(value, setter)
    }

    @JvmStatic
    fun mutableValueOf(value: Any?, policy: SharedToken?): MutableValue = MutableValue(value, policy)

    /**
     * Runs [block] (a suspend block taking the coroutine scope) in the composer's effect scope. It
     * starts when first composed and starts again, after the old one is cancelled, when a key changes.
     */
    @JvmStatic
    fun launchEffect(key1: Any?, key2: Any?, block: functions.BinaryBlock, composer: ComposerState) {
        val changed = composer.changed(key1) or composer.changed(key2)
        val previous = composer.rememberedValue()
        if (changed || previous === ComposerSlots.empty) {
            (previous as? Job)?.cancel()
            composer.updateRememberedValue(composer.effectScope.launch { ac.runBlock(block, this) })
        }
    }
}

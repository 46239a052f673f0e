package widgets

import runtime.ComposerSlots
import runtime.ComposerState

/** Turns a value into something that can be saved, and back. */
class Saver(private val saveBlock: (Any?) -> Any?, private val restoreBlock: (Any?) -> Any?) {
    fun save(value: Any?): Any? = saveBlock(value)

    fun restore(saved: Any?): Any? = restoreBlock(saved)
}

object ComposeHelpers {
    /**
     * Remembers a value that survives recreation: a value saved under the key is restored through
     * [saver], else [init] makes one; the value is saved again through [saver] when state is saved.
     */
    @JvmStatic
    fun rememberSaveable(
        inputs: Array<Any?>, saver: Saver, key: String?, init: () -> Any?, composer: ComposerState, changed: Int, defaults: Int
    ): Any? {
        val finalKey = key ?: composer.compoundKeyHash.toString(36)
        var inputsChanged = false
        for (input in inputs) inputsChanged = inputsChanged or composer.changed(input)
        var value = composer.rememberedValue()
        if (inputsChanged || value === ComposerSlots.empty) {
            val saved = composer.restoredValues.remove(finalKey)
            value = if (saved != null) saver.restore(saved) else init()
            composer.updateRememberedValue(value)
        }
        val current = value
        composer.saveProviders[finalKey] = { saver.save(current) }
        return value
    }

    /** Places a selection handle at the offset [provider] gives, with the gestures of [modifier]. */
    @JvmStatic
    fun selectionHandle(
        provider: selection.OffsetProvider, isStartHandle: Boolean, direction: textdir.HandleDirection, reversed: Boolean,
        minTouchTarget: Long, modifier: ui.UiModifier, composer: ComposerState, changed: Int
    ) {
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(uinode.NodeSetters.factory) else composer.useNode()
        runtime.Effects.setProperty(uinode.NodeSetters.modifierSetter, ui.ModifierOps.materialize(composer, modifier), composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("offset"), provider.provide(), composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("isStartHandle"), isStartHandle, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("direction"), direction, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("reversed"), reversed, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("minTouchTarget"), minTouchTarget, composer)
        composer.endGroup(true)
    }
}

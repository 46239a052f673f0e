package nodeupdate

object KeyHashUpdater {
    /**
     * Remembers [value] in the slot just read (on insertion, where none was read, in a new slot of its own) and applies it
     * to the node through [setter].
     */
    @JvmStatic
    fun update(value: Int, composer: runtime.ComposerState, key: Any?, setter: Any?) {
        if (composer.inserting) composer.rememberedValue()
        composer.updateRememberedValue(key)
        composer.apply(value, setter)
    }
}

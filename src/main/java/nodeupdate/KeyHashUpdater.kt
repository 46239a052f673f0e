package nodeupdate

object KeyHashUpdater {
    /** Remembers [value] in the slot just read and applies it to the node through [setter]. */
    @JvmStatic
    fun update(value: Int, composer: runtime.ComposerState, key: Any?, setter: Any?) {
        composer.updateRememberedValue(key)
        composer.apply(value, setter)
    }
}

package work

/** Work that can be disposed of. */
interface Cancelable {
    fun dispose()
}

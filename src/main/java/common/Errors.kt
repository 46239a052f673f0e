package common

object Errors {
    /** Always throws; a pending result cannot be failed from here. */
    @JvmStatic
    fun raise(): Nothing = throw IllegalStateException()
}

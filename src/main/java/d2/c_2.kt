package d2

/** The target of a pointer block: [a] handles each pointer position of a gesture, null at lift. */
interface c_2 {
    fun a(position: Long?)
}

package d0

/** Maps a message duration to its branch: 0 short, 1 long, 2 indefinite. */
object v_2 {
    private val mapping = IntArray(i2.MessageDuration.values().size) { it }

    @JvmStatic
    fun b(duration: Any?): Int = mapping[(duration as i2.MessageDuration).ordinal]
}

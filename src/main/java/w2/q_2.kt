package w2

/** A screen-state target: [a] takes each interaction, [b] holds the ones still active. */
class q_2 {
    @JvmField
    val b: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())

    fun a(interaction: Any?) {
        if (interaction is t1.i_2) b.remove(interaction.a) else b.add(interaction)
    }
}

package camera.coroutines

/** Observes a drag: [a] at its start position, [b] for each move by a delta, [c] at its end (positions packed as Longs). */
interface u1_2 {
    fun a(start: Long)

    fun b(delta: Long)

    fun c()
}

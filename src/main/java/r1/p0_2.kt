package r1

/** A drag or scroll orientation. */
enum class p0_2 {
    Vertical,
    Horizontal,
}

package i2

/** How a shown message ended. */
enum class b3_2 {
    Dismissed,
    ActionPerformed,
}

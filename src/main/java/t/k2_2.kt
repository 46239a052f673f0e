package t

/** How a request is merged with the repeating one. */
enum class k2_2 {
    DEFAULT,
    OVERRIDE,
}

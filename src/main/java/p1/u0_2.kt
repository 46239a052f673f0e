package p1

/** Who is moving a scrollable: the default, or user input. */
enum class u0_2 {
    Default,
    UserInput,
}

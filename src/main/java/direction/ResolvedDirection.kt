package direction

/** The direction text runs in at a position. */
enum class ResolvedDirection { Ltr, Rtl }

package f3

/** Raised when a `when` over an enum finds no branch. */
object z_2 {
    @JvmStatic fun c(): Nothing = throw NoWhenBranchMatchedException()
}

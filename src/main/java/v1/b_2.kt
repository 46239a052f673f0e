package v1

/** The scope a composable body runs in. */
open class b_2

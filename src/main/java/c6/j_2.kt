package c6

/** The argument handed to each item of a start-up list (for example a migration's api). */
interface j_2

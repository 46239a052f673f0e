package e4

/** Something that takes key-value settings. */
interface v_2

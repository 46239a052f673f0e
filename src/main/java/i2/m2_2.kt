package i2

/** A message shown to the user. */
interface m2_2

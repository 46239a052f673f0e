package m2

/** A composer. */
interface m_2

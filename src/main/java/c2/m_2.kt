package c2

/** Produces the file a store writes to. */
typealias m_2 = () -> Any?

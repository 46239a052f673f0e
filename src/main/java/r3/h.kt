package r3

/** The pass of a pointer event through the node tree. */
enum class h {
    Initial,
    Main,
    Final,
}

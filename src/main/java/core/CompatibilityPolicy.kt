package core

/** Which default use-case configs the config factory hands out. */
enum class CompatibilityPolicy {
    DEFAULT
}

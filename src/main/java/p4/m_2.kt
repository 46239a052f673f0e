package p4

/** A feature-combination query holder: [c] the provider it asks. */
class m_2(@JvmField val c: Any?)

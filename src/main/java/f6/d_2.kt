package f6

/** A preference key: [a] its name. */
data class d_2(@JvmField val a: String)

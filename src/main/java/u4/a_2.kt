package u4

/** Layout constraints, packed as [a] (min width in the high 32 bits, max width in the low 32 bits). */
class a_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is a_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "Constraints(" + (a shr 32).toInt() + ".." + a.toInt() + ")"
}

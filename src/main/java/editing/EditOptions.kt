package editing

/** Options of an editing session: keyboard type and IME action. */
class EditOptions(@JvmField val keyboardType: Int, @JvmField val imeAction: Int)

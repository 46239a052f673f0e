package alignment

/** Where an item sits across a row: bias -1 start, 0 centre, 1 end. */
class HorizontalAlignment(@JvmField val bias: Float)

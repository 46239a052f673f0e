package alignment

/** Where an item sits across a column: bias -1 top, 0 centre, 1 bottom. */
class VerticalAlignment(@JvmField val bias: Float)

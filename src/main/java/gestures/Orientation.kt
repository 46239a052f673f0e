/*
 * The two axes; Vertical comes first, with ordinal 0.
 */
package gestures

enum class Orientation { Vertical, Horizontal }

package sessions

/** How a camera's stream is composed (alpha and offset); DEFAULT leaves it as is. */
class UseCaseFilter(@JvmField val alpha: Float, @JvmField val offsetX: Float, @JvmField val offsetY: Float) {
    companion object {
        @JvmField val DEFAULT = UseCaseFilter(1.0f, 0.0f, 0.0f)
    }
}

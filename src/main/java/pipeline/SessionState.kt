package pipeline

/** A camera session's live state. */
class SessionState {
    /** The torch state: 0 off, 1 on. */
    class TorchState(@Volatile @JvmField var value: Int) {
        fun currentValue(): Any? = value
    }

    @JvmField val torchState = TorchState(0)
}

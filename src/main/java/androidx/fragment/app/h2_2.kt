package androidx.fragment.app

/** A fragment taking part in a transition. */
class h2_2(@JvmField val c: TransitionFragment)

/** A fragment with the callback for its enter transition. */
open class TransitionFragment(@JvmField var enterCallback: Any? = null) {
    open fun getEnterTransitionCallback(): Any? = enterCallback
}

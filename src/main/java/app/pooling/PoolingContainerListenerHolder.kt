package app.pooling

/** The pooling-container listeners of one view, kept in its tag. */
class PoolingContainerListenerHolder {
    @JvmField val listeners = ArrayList<Any>()
}

package wiring

import provision.InstanceProvider

/** Provides one fixed instance. */
class ContextInstance(@JvmField val value: Any?) : InstanceProvider {
    override fun get(): Any? = value
}

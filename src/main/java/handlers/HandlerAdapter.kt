package handlers

import registry.Handle

/** Adapts channel calls to [owner]; mode 1 serves them for a plugin host. */
class HandlerAdapter(@JvmField val owner: Any?, @JvmField val mode: Int) : Handle

package plugin

/** The host whose calls a plugin serves. */
open class PluginHost

package plugin

/** State shared by a plugin's instances. */
class PluginState

package streams

import core.UseCaseSettings

/** A use case's own config, extended for this binding, and the factory default for its type. */
class ConfigPair(@JvmField val extendedConfig: UseCaseSettings?, @JvmField val defaultConfig: UseCaseSettings?)

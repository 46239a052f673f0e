package dispatch

import core.CompatibilityPolicy
import core.UseCaseSettings

/** Default use-case configs by capture type. */
class ConfigFactory(private val defaults: Map<Int, UseCaseSettings>) {
    fun getConfig(captureType: Int, policy: CompatibilityPolicy): UseCaseSettings? = defaults[captureType]
}

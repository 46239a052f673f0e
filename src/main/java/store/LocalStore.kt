package store

import clocks.ClockVariant
import provision.InstanceProvider

/** The local event store: its clocks, limits, database helper and package-name provider. */
class LocalStore(
    @JvmField val wallClock: ClockVariant,
    @JvmField val monotonicClock: ClockVariant,
    @JvmField val settings: StoreSettings,
    @JvmField val helper: StoreHelper,
    @JvmField val packageName: InstanceProvider,
)

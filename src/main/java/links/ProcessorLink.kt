package links

/** Links a processor to the [receiver] of its outputs. */
class ProcessorLink(@JvmField val receiver: Any?)

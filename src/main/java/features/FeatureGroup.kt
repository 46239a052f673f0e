package features

/** A set of camera features that must be on together. */
data class FeatureGroup(val features: Set<String>)

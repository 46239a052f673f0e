package dispatch

/** How stream specs are checked against the feature-combination tables. */
enum class CheckingMethod {
    WITHOUT_FEATURE_COMBO,
    WITH_FEATURE_COMBO,
    WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT
}

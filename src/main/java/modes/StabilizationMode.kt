/*
 * The four stabilization modes a setting can take, UNSPECIFIED included.
 */
package modes

enum class StabilizationMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW
}

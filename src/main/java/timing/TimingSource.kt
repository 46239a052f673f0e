/*
 * TimingSource is another name for clocks.ClockVariant.
 */
package timing

typealias TimingSource = clocks.ClockVariant

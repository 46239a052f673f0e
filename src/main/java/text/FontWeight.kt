/*
 * FontWeight is another name for fonts.WeightValue.
 */
package text

typealias FontWeight = fonts.WeightValue

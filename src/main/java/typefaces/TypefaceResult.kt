/*
 * Lets typefaces code refer to fonts.TypefaceResult by the same simple name.
 */
package typefaces

typealias TypefaceResult = fonts.TypefaceResult

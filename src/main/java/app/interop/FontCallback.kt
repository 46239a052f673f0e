/*
 * Makes the fonts package's FontRequestCallback usable as app.interop.FontCallback.
 */
package app.interop

typealias FontCallback = fonts.FontRequestCallback

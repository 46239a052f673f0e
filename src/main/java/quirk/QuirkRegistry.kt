/*
 * Gives quirks.QuirkSet the second name QuirkRegistry; both denote one type.
 */
package quirk

typealias QuirkRegistry = quirks.QuirkSet

/*
 * Gives java.lang.reflect.Type the second name TypeRef; both denote one type.
 */
package reflect

typealias TypeRef = java.lang.reflect.Type

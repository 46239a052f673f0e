/*
 * Gives kotlin.jvm.internal.e_2 the second name ClassReference; both denote one type.
 */
package reflection

typealias ClassReference = kotlin.jvm.internal.e_2

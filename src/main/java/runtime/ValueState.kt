/*
 * Gives the state cell type a name in this package.
 */
package runtime

typealias ValueState = state.States.Cell

package q1

/** An image state holder: [a] is its state. */
interface k_2 {
    val a: ValueCell
}

/*
 * Casts its receiver to e4.j_2, then calls c(e4.r_2.e, Unit).
 */
package app.tasks

object ApplyAction : (e4.v_2) -> Unit {
    override operator fun invoke(receiver: e4.v_2) {
        (receiver as e4.j_2).c(e4.r_2.e, Unit)
    }
}

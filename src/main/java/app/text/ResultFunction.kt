/*
 * Picks one of two bodies by caseIndex and casts receiver and the arguments to the types that body
 * needs. Case 0 returns a Typeface resolved through the receiver. Any other index returns Unit
 * after either calling composer.N() or running the receiver as a three-argument function.
 */
package app.text

import app.camera.k0_2
import android.graphics.Typeface
import kotlin.jvm.internal.Lambda
import l4.e0_2
import l4.r0_2
import l4.s0_2
import l4.s_2
import l4.y_2
import l4.z_2
import m2.q_2

/** Four-argument lambda group; [caseIndex] selects the body that runs. */
class ResultFunction(
  val receiver: Any?,
  val caseIndex: Int
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

  override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any =
  when (this.caseIndex) {
    0 -> {
      val family = first as s_2
      val weight = second as e0_2
      val style = (third as y_2).a
      val synthesis = (fourth as z_2).a
      val resolver = this.receiver as p4.d_2
      val result: s0_2 = resolver.e.b(family, weight, style, synthesis)
      val typeface: Typeface
      // An r0_2 already holds the typeface in a. Any other result is chained onto the previous
      // resolver.j through a k0_2.
      if (result !is r0_2) {
        // Remember the pending result before reading its typeface
        val holder = k0_2(result, resolver.j)
        resolver.j = holder
        typeface = holder.d as Typeface
      } else {
        typeface = result.a as Typeface
      }
      typeface
    }
    else -> {
      val scope = first as v1.b_2
      val composer = third as m2.m_2
      var changed = (fourth as Number).toInt()
      if ((changed and 6) == 0) {
        changed = changed or (if ((composer as q_2).f(scope)) 4 else 2)
      }
      // Example: changed 0 with f true becomes 4, and 4 and 0x83 is 0, not 130, so the receiver
      // runs with 4 and 0xe, which is 4.
      if ((changed and 0x83) == 130 && (composer as q_2).z()) {
        composer.N()
      } else {
        (this.receiver as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed and 0xe)
      }
      Unit
    }
  }
}

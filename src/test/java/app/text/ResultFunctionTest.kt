/*
 * Drives ResultFunction through its two kinds: kind 0 resolves a font request into a Typeface, and
 * any other kind forwards to a three-argument body under the composer's skip rules. The
 * Robolectric runner supplies a working Typeface for the font path.
 */
package app.text

import android.graphics.Typeface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultFunctionTest {
    @Test fun kind0_resolvesFontRequestToTypeface() {
        val resolver = p4.d_2(l4.t_2())
        // A synchronous request gives a Typeface straight back, and resolver.j stays null.
        val sync = ResultFunction(resolver, 0).invoke(l4.s_2(Typeface.DEFAULT), l4.e0_2(700), l4.y_2(0), l4.z_2(1))
        assertTrue(sync is Typeface); assertNull(resolver.j)
        // When the request's second argument is true, the result is the object found at
        // resolver.j.d, not a Typeface made on the spot.
        val async = ResultFunction(resolver, 0).invoke(l4.s_2(Typeface.DEFAULT, true), l4.e0_2(400), l4.y_2(0), l4.z_2(0))
        assertSame(resolver.j!!.d, async); assertNull(resolver.j!!.b)
    }

    @Test fun else1_skipsOrRunsBodyWithChangeBits() {
        val calls = ArrayList<Any?>(); val body = { _: Any?, _: Any?, c: Any? -> calls.add(c) }
        val composer = m2.q_2(); val scope = v1.b_2()
        // With change bits 0 the body always runs; the value it receives as its third argument is
        // 4.
        ResultFunction(body, 1).invoke(scope, null, composer, 0); assertEquals(listOf<Any?>(4), calls)
        // With 130 and a composer that may still skip, the body is not run; calls stays [4].
        ResultFunction(body, 1).invoke(scope, null, composer, 130); assertEquals(1, composer.d)
        // Once c is false the same call runs the body again, this time with 2.
        composer.c = false; ResultFunction(body, 1).invoke(scope, null, composer, 130)
        assertEquals(listOf<Any?>(4, 2), calls)
    }
}

/*
 * Checks that ApplyAction stores Unit under one key in the map, and rejects a bare e4.v_2.
 */
package app.tasks

import org.junit.Assert.*
import org.junit.Test

class ApplyActionTest {
    @Test fun applyAction1_setsKeyToUnit() {
        val r = e4.j_2(); assertEquals(Unit, ApplyAction(r)); assertEquals(mapOf<Any?, Any?>(e4.r_2.e to Unit), r.a)
        assertThrows(ClassCastException::class.java) { ApplyAction(object : e4.v_2 {}) }
    }
}

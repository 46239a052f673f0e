/*
 * Tests StreamSessionController, built by the helper around camera "0", a provider that yields
 * null, and a SessionState whose torch value each test chooses. Each controller shares one
 * template, while getTemplate hands out a fresh view of it on every call. submit may launch
 * follow-up work into the scope it was given, so the torch test passes runBlocking's own scope and
 * joins that work.
 */
package camera.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pipeline.CameraConfig
import pipeline.ScopeHolder
import pipeline.SessionState
import shared.CaptureOptions
import shared.CaptureRequestItem

@RunWith(RobolectricTestRunner::class)
class StreamSessionControllerTest {
    /**
     * Unconfined runs launched work at once on the caller's thread, unless a test passes its own
     * scope.
     */
    private fun controller(torch: Int, scope: CoroutineScope = CoroutineScope(Dispatchers.Unconfined)) = StreamSessionController(
        CameraConfig("0"), provision.InstanceProvider { null }, ScopeHolder(scope), SessionState().apply { torchState.value = torch })

    @Test
    fun torchClosedQuirkPresent_falseWithoutQuirk() = assertFalse(StreamSessionController.torchClosedQuirkPresent)

    @Test
    fun setTemplateMode_setsSharedTemplateMode() {
        val c = controller(0)
        c.setTemplateMode(1)
        assertEquals(1, c.getTemplate(1, 0).template.mode)
    }

    @Test
    fun getTemplate_newViewsOverOneTemplate() {
        val c = controller(0)
        val a = c.getTemplate(1, 0)
        val b = c.getTemplate(1, 0)
        assertNotSame(a, b)
        assertSame(a.template, b.template)
        // Each view records the template type and operating mode it was asked for.
        assertEquals(listOf(1, 0), listOf(a.templateType, a.operatingMode))
    }

    @Test
    fun submit_reEnablesTorchOnlyWhenTorchOnAndTypeTwo() = runBlocking {
        // The capture closes the torch; only the follow-up turns it on again.
        val on = controller(1, this)
        // One request in gives one result back.
        assertEquals(1, on.submit(listOf(CaptureRequestItem(-1)), 0, CaptureOptions(emptyMap()), 0, 0, 0).size)
        // The scope is runBlocking's own, so coroutines launched into it wait until joinAll
        // suspends. The torch is therefore reset to 0 first, as if the capture had closed it.
        on.sessionState.torchState.value = 0
        val forced = controller(1, this)
        forced.submit(listOf(CaptureRequestItem(5)), 3, CaptureOptions(emptyMap()), 0, 0, 0)
        forced.sessionState.torchState.value = 0
        coroutineContext.job.children.toList().joinAll()
        // Only the first controller turns the torch back on. The second stays off, but its
        // template records one submitted request.
        assertEquals(listOf(1, 0), listOf(on, forced).map { it.sessionState.torchState.value })
        assertEquals(1, forced.getTemplate(0, 0).template.submitted.size)
    }
}

package camera.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
    private fun controller(torch: Int) = StreamSessionController(
        CameraConfig("0"), provision.InstanceProvider { null },
        ScopeHolder(CoroutineScope(Dispatchers.Unconfined)), SessionState().apply { torchState.value = torch })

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
        assertEquals(listOf(1, 0), listOf(a.templateType, a.operatingMode))
    }

    @Test
    fun submit_reEnablesTorchOnlyWhenTorchOnAndTypeTwo() {
        val on = controller(1)
        val results = runBlocking { on.submit(listOf(CaptureRequestItem(-1)), 0, CaptureOptions(emptyMap()), 0, 0, 0) }
        assertEquals(1, results.size)
        assertEquals(listOf(0, 2), on.c.b)
        val forced = controller(1)
        runBlocking { forced.submit(listOf(CaptureRequestItem(5)), 3, CaptureOptions(emptyMap()), 0, 0, 0) }
        assertEquals(emptyList<Int>(), forced.c.b)
        assertEquals(1, forced.getTemplate(0, 0).template.submitted.size)
    }
}

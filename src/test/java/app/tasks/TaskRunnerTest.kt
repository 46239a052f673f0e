/*
 * Tests TaskRunner, invoked as a function, which picks an action by integer kind, applies it to
 * the object it holds and returns that action's result. Each test runs the action once or twice
 * and checks the returned value or the change to the held object. Values from suspended work
 * arrive through a continuation that stores each resumed value in got.
 */
package app.tasks

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URL
import java.nio.file.Files
import java.util.Collections
import java.util.Enumeration
import java.util.concurrent.CancellationException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private fun run(x: Any?, kind: Int) = TaskRunner(x, kind)()
    private val view get() = View(RuntimeEnvironment.getApplication())
    private val got = ArrayList<Any?>()
    /**
     * Stores each resumed value, or null for a failure, in got.
     */
    private val cont = object : Continuation<Any?> {
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) { got.add(result.getOrNull()) }
    }

    @Test fun kind0_flipsToggleThroughCallback() {
        assertEquals(Unit, run(ToggleState(false) { got.add(it) }, 0)); assertEquals(listOf<Any?>(true), got)
    }

    /**
     * For the empty name the loader gives the directory and an http URL; for other names, the
     * jar's manifest and a jar over http.
     */
    private fun loader(dir: File, jar: File) = object : ClassLoader() {
        override fun getResources(name: String): Enumeration<URL> = Collections.enumeration(
            if (name == "") listOf(dir.toURI().toURL(), URL("http://h/x/"))
            else listOf(URL("jar:file:${jar.path}!/META-INF/MANIFEST.MF"), URL("jar:http://h/y.jar!/M")))
    }

    @Test fun kind1_listsFileAndJarRoots() {
        val dir = Files.createTempDirectory("cls").toFile(); val jar = File(dir, "a.jar")
        ZipOutputStream(jar.outputStream()).use { z -> for (n in listOf("a.txt", "B.class")) { z.putNextEntry(ZipEntry(n)); z.write(1); z.closeEntry() } }
        val roots = run(loader(dir, jar), 1) as List<*>
        // Of the four URLs only two yield roots, the first for the directory.
        assertEquals(Pair(zd.m_2.a, zd.v_2(dir.path)), roots[0]); assertEquals(2, roots.size)
        val (fs, root) = roots[1] as Pair<*, *>
        // The jar root lists a.txt but not B.class.
        assertEquals(ae.f_2.c, root); assertEquals(setOf(zd.v_2("/a.txt")), (fs as zd.i0_2).c.keys)
        jar.writeBytes(ByteArray(5))
        // After the jar is overwritten with five zero bytes, listing fails with a message naming
        // that size.
        assertEquals("not a zip: size=5", assertThrows(IOException::class.java) { run(loader(dir, jar), 1) }.message)
    }

    @Test fun kind2_givesLifecycleState() {
        val lc = object : Lifecycle() {
            override fun addObserver(observer: LifecycleObserver) {}
            override fun removeObserver(observer: LifecycleObserver) {}
            override val currentState = State.STARTED
        }
        assertEquals(Lifecycle.State.STARTED, run(object : androidx.lifecycle.f1_2 { override val lifecycle = lc }, 2))
    }

    @Test fun kind3_turnsSwitchOn() { val c = c.c_2(); run(c, 3); assertTrue(c.a) }

    @Test fun kind4_returnsPayloadAsIs() {
        val f = g4.f_2(); assertSame(f, run(f, 4))
        // A String fails the cast.
        assertThrows(ClassCastException::class.java) { run("s", 4) }
    }

    @Test fun kind5_resetsStateToIdle() {
        val cell = q1.ValueCell(1); run(object : q1.k_2 { override val a = cell }, 5); assertSame(q1.h.a, cell.value)
    }

    @Test fun kind6_givesHeldValue() = assertEquals("v", run(c2.l1_2("v"), 6))

    @Test fun kind7_buildsZeroOffset() = assertEquals(c2.l2_2(r1.p0_2.Vertical, 0f), run(r1.p0_2.Vertical, 7))

    /**
     * The first two values are packed, 1 in the high 32 bits and 2 in the low; 3 and 4 are not
     * used.
     */
    @Test fun kind8_packsRectCorner() = assertEquals(u4.h((1L shl 32) or 2L), run(u4.i_2(1, 2, 3, 4), 8))

    @Test fun kind9_removesActiveFile() {
        val f = File("/data/s.preferences_pb"); c6.k0_2.c.add(f.absolutePath); run(f, 9)
        assertFalse(f.absolutePath in c6.k0_2.c)
    }

    @Test fun kind10and24_getInputMethodManager() {
        assertTrue(run(e2.n_2(view), 10) is InputMethodManager); assertTrue(run(a1.k0_2(view), 24) is InputMethodManager)
    }

    @Test fun kind11and25_makeInputConnection() {
        assertTrue(run(e2.s_2(view), 11) is BaseInputConnection); assertTrue(run(i0.o_2(view), 25) is BaseInputConnection)
    }

    @Test fun kind12and13_clearFieldAndInvalidate() {
        val h = f2.h().apply { o = 1 }; val k = f2.k_2().apply { k = 1 }
        assertEquals(true, run(h, 12)); assertEquals(true, run(k, 13))
        assertNull(h.o); assertNull(k.k); assertEquals(1, h.invalidations); assertEquals(1, k.invalidations)
    }

    @Test fun kind14_checksPreferencesExtension() {
        // A name ending in .preferences_pb comes back as its absolute file; without that extension
        // an IllegalStateException names both.
        assertEquals(File("s.preferences_pb").absoluteFile, run({ File("s.preferences_pb") }, 14))
        val e = assertThrows(IllegalStateException::class.java) { run({ File("s") }, 14) }
        assertEquals("File extension for file: s does not match required extension for Preferences file: preferences_pb", e.message)
    }

    @Test fun kind15_looksUpScopeKey() = assertEquals(1, run(gd.f_2(mapOf("k" to 1), "k"), 15))

    @Test fun kind16_negatesHeldBoolean() {
        val cell = q1.ValueCell(false); run(h2.a_2(cell), 16); assertEquals(true, cell.value)
        // A cell holding a String fails the cast.
        assertThrows(ClassCastException::class.java) { run(h2.a_2(q1.ValueCell("x")), 16) }
    }

    @Test fun kind17_invalidatesLayer() { val b = h2.b_2(); run(b, 17); assertTrue(b.invalidated) }

    @Test fun kind18_resumesWithDismissed() {
        val r = i2.q2_2.Result(cont); val m = i2.q2_2(i2.q2_2.Visuals("m", i2.MessageDuration.Short), r)
        // Both runs return true, yet the continuation resumes only once, with Dismissed.
        assertEquals(true, run(m, 18)); assertEquals(true, run(m, 18)); assertEquals(listOf<Any?>(i2.b3_2.Dismissed), got)
    }

    @Test fun kind19_packsVersion() {
        // 1, 2 and 3 are weighted by 2^64, 2^32 and 1: 18446744073709551616 + 8589934592 + 3 =
        // 18446744082299486211.
        assertEquals(BigInteger("18446744082299486211"), run(i7.h(1, 2, 3), 19))
        // A negative third part gives -1 instead.
        assertEquals(BigInteger.valueOf(-1), run(i7.h(1, 2, -1), 19))
    }

    @Test fun kind20_advancesOnlyCurrentCounter() {
        // Both actions expect 3; the first moves the counter to 4, so the second leaves it.
        val c = l3.Counter(3); run(l3.j0_2(3, c), 20); run(l3.j0_2(3, c), 20); assertEquals(4, c.h())
    }

    @Test fun kind21_groupsEntriesByKey() {
        val e = listOf(m2.p0_2("x", null), m2.p0_2("y", null), m2.p0_2("x", null), m2.p0_2("x", 1))
        val m = run(m2.k1_2(e), 21) as m2.z0_2
        // Entries sharing key x with a null second part form a list, the single y entry maps to
        // itself, and the entry with a second part is keyed by both parts.
        assertEquals(listOf(e[0], e[2]), m["x"]); assertSame(e[1], m["y"]); assertSame(e[3], m[m2.o0_2("x", 1)])
        assertEquals(0, (run(m2.k1_2(emptyList()), 21) as m2.z0_2).size)
    }

    @Test fun kind22_resumesAwaiterOrCancelsOnShutdown() {
        val rec = m2.s1_2().apply { r.value = m2.p1_2.Idle; awaiter = cont }
        // In Idle the awaiter is resumed with Unit and then cleared.
        run(rec, 22); assertEquals(listOf<Any?>(Unit), got); assertNull(rec.awaiter)
        val s = m2.s1_2().apply { r.value = m2.p1_2.ShuttingDown; d = IOException() }
        // In ShuttingDown the run throws CancellationException caused by the stored exception.
        assertSame(s.d, assertThrows(CancellationException::class.java) { run(s, 22) }.cause)
    }

    @Test fun kind23_treatsUnverifiedPeerAsEmpty() {
        assertEquals(listOf("c1"), TaskRunner { listOf("c1") }())
        // SSLPeerUnverifiedException becomes an empty list, while other IOExceptions propagate.
        assertEquals(emptyList<Any?>(), TaskRunner { throw SSLPeerUnverifiedException("x") }())
        assertThrows(IOException::class.java) { TaskRunner { throw IOException() }() }
    }

    @Test fun kind26_wrapsValue() { val b = n8.b_2(); assertSame(b, (run(b, 26) as n8.a_2).a) }

    @Test fun kind27_readsDurationScale() {
        val scope = uc.a0_2.of(CoroutineScope(o1.e_2.Scale(0.5f))); assertEquals(0.5f, run(scope, 27))
    }

    @Test fun kind28_runsResetActionReturnsTrue() {
        val d = p1.d_2(object : p1.f_2 { override fun a(scope: r3.s_2, cont: Continuation<Any?>?): Any? = null }, { got.add(1) })
        // The second argument runs once and the result is true.
        assertEquals(true, run(d, 28)); assertEquals(listOf<Any?>(1), got)
    }

    @Test fun else_findsFocusTargetInSelfThenChildren() {
        val own = p1.b0_2(0x400).apply { node = d3.v_2(true) }
        // Kind 29 takes the default path: the object's own node is found first and focused.
        assertEquals(true, run(own, 29)); assertTrue((own.node as d3.v_2).focused)
        val target = d3.v_2(true); val viaChild = p1.b0_2(0x400).apply { child = target }
        // With no own node, a focusable child is focused; -1 takes the same path.
        assertEquals(true, run(viaChild, -1)); assertTrue(target.focused)
        // A child of another type gives false, and a detached object throws.
        assertEquals(false, run(p1.b0_2(0x400).apply { child = y2.q_2(0) }, 29))
        val detached = p1.b0_2(0x400).apply { isAttached = false }
        assertThrows(IllegalStateException::class.java) { run(detached, 29) }
    }
}

/*
 * TaskRunner keeps an untyped payload and an integer kind, and each invoke casts the payload to
 * the type that kind expects, runs one small action and returns its result, or Unit when the
 * action yields nothing. The actions include flipping boolean state, listing class-path roots from
 * a ClassLoader, fetching input-method services, checking a preferences file name, packing version
 * numbers into a BigInteger, grouping entries by key, resuming a frame awaiter and searching a
 * node tree for a focus target. openZip serves only kind 1, where it reads a jar's central
 * directory. A payload of the wrong type for its kind fails with ClassCastException at the cast.
 */
package app.tasks

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Runs one of several small tasks on [payload], selected by [kind].
 */
class TaskRunner(val payload: Any?, val kind: Int) : () -> Any? {

    /**
     * A bare block always gets kind 23, so invoking it runs the block and turns
     * SSLPeerUnverifiedException into an empty list.
     */
    constructor(block: () -> Any?) : this(block, 23)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = payload as ToggleState
                // Passes the inverse of the current value; the state itself is changed only if the
                // callback does so.
                state.onValueChange(!state.value)
            }
            1 -> {
                val cl = payload as ClassLoader
                return vb.l_2.k1(
                    Collections.list(cl.getResources("")).mapNotNull {
                        // Only directory URLs with the file protocol are kept, so jar: and other
                        // URLs map to null and mapNotNull drops them.
                        if (it.protocol != "file") null else Pair(zd.m_2.a, xd.a_2.f(File(it.toURI())))
                    },
                    Collections.list(cl.getResources("META-INF/MANIFEST.MF")).mapNotNull {
                        val s = it.toString()
                        // Manifests inside nested or non-file archives do not start with jar:file:
                        // and are skipped.
                        if (!s.startsWith("jar:file:")) {
                            null
                        } else {
                            val j = rc.j_2.r0(6, s, "!")
                            // substring(4, j) drops the leading "jar:"; for
                            // jar:file:/x/a.jar!/META-INF/MANIFEST.MF, with j at the '!', the URI
                            // becomes file:/x/a.jar, and j of -1 drops the URL.
                            if (j == -1) null
                            else Pair(openZip(xd.a_2.f(File(URI.create(s.substring(4, j)))), zd.m_2.a), ae.f_2.c)
                        }
                    },
                )
            }
            2 -> return androidx.lifecycle.u0_2.g(payload as androidx.lifecycle.f1_2)
            3 -> (payload as c.c_2).e(true)
            4 -> return payload as g4.f_2
            5 -> (payload as q1.k_2).a.setValue(q1.h.a)
            6 -> return (payload as c2.l1_2).d()
            7 -> return c2.l2_2(payload as r1.p0_2, 0.0f)
            8 -> {
                val rect = payload as u4.i_2
                return u4.h(ud.d_2.d(rect.a, rect.b))
            }
            // The path is removed while holding the lock on c6.k0_2.d, so it never races other
            // holders of that lock on c6.k0_2.c.
            9 -> synchronized(c6.k0_2.d) { c6.k0_2.c.remove((payload as File).absolutePath) }
            10 -> return (payload as e2.n_2).b.context.getSystemService("input_method") as InputMethodManager
            11 -> return BaseInputConnection((payload as e2.s_2).a, false)
            12 -> {
                val node = payload as f2.h
                node.o = null
                // The field is cleared before o0 runs on the node, and the call always reports
                // true.
                f2.h.o0(node)
                return true
            }
            13 -> {
                val node = payload as f2.k_2
                node.k = null
                f2.k_2.o0(node)
                return true
            }
            14 -> {
                val file = (payload as () -> Any?).invoke() as File
                // substringAfterLast returns "" when the name has no dot, so
                // settings.preferences_pb passes while settings.pb or settings both throw.
                if (file.name.substringAfterLast('.', "") == "preferences_pb") return file.absoluteFile
                throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            }
            15 -> {
                val scope = payload as gd.f_2
                return id.o0_2.e(scope, scope.k)
            }
            16 -> {
                val state = (payload as h2.a_2).j
                // The value is read as a Boolean and written back negated, so two calls restore
                // the original value.
                state.value = !(state.value as Boolean)
            }
            17 -> x3.f_2.l(payload as h2.b_2)
            18 -> {
                val continuation = (payload as i2.q2_2).b
                // The continuation is resumed with Dismissed only when a() is true; the result is
                // true either way.
                if (continuation.a()) continuation.resumeWith(Result.success(i2.b3_2.Dismissed))
                return true
            }
            19 -> {
                val version = payload as i7.h
                // Field a lands above bit 64, b in bits 32 to 63 and c in bits 0 to 31; for a=1,
                // b=2, c=3 the result is 2^64 + 2^33 + 3.
                return BigInteger.valueOf(version.a.toLong()).shiftLeft(32)
                    .or(BigInteger.valueOf(version.b.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(version.c.toLong()))
            }
            20 -> {
                val state = payload as l3.j0_2
                val k = state.k
                val counter = state.h
                // The counter advances only while its value still equals k, so repeated calls with
                // the same k move it at most once.
                if (k == counter.h()) counter.i(counter.h() + 1)
            }
            21 -> {
                // Groups the entries by key; a key seen more than once collects its values in a list.
                val entries = (payload as m2.k1_2).a
                val dst = l1.y_2(entries.size)
                for (index in 0 until entries.size) {
                    val entry = entries[index] as m2.p0_2
                    var value: Any? = entry
                    // With a non-null b the key is the m2.o0_2 built from a and b, so entries
                    // sharing a but differing in b stay in separate groups.
                    val key: Any = if (entry.b != null) m2.o0_2(entry.a, entry.b) else entry.a
                    val slot = dst.d(key)
                    // A negative slot marks an absent key, and its bitwise inverse is the
                    // insertion index; slot -3 writes the key and value at index 2.
                    val absent = slot < 0
                    val existing = if (absent) null else dst.c[slot]
                    if (existing != null) {
                        value = if (existing is MutableList<*>) {
                            (existing as MutableList<Any?>).add(value)
                            existing
                        } else {
                            // A second value for a key goes to o.b_2.r0 together with the first;
                            // once the slot holds a MutableList, later values are appended to it
                            // in place.
                            o.b_2.r0(existing, value)
                        }
                    }
                    if (absent) {
                        val at = slot.inv()
                        dst.b[at] = key
                        dst.c[at] = value
                    } else {
                        dst.c[slot] = value
                    }
                }
                return m2.z0_2(dst)
            }
            22 -> {
                val recomposer = payload as m2.s1_2
                val awaiter = synchronized(recomposer.b) {
                    val continuation = recomposer.t()
                    // The lock on recomposer.b covers both taking the awaiter and checking the
                    // state, and a state at or below ShuttingDown throws with recomposer.d as
                    // cause.
                    if ((recomposer.r.value as m2.p1_2) <= m2.p1_2.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume").apply { initCause(recomposer.d) }
                    }
                    continuation
                }
                // The awaiter is resumed after the lock is released, so resumed code never runs
                // while the lock is held.
                if (awaiter != null) (awaiter as uc.l_2).resumeWith(Result.success(Unit))
            }
            // Other exceptions from the block propagate unchanged.
            23 -> try { return (payload as () -> List<*>).invoke() } catch (e: SSLPeerUnverifiedException) { return emptyList<Any?>() }
            24 -> return ((payload as a1.k0_2).b as View).context.getSystemService("input_method") as InputMethodManager
            25 -> return BaseInputConnection((payload as i0.o_2).b as View, false)
            26 -> return n8.a_2(payload as n8.b_2)
            27 -> return o1.e_2.m((payload as uc.a0_2).u())
            28 -> {
                (payload as p1.d_2).h_2.invoke()
                return true
            }
            else -> {
                // Any kind outside 0 to 28 runs this search, which returns a Boolean result.
                val self: y2.q_2 = payload as p1.b0_2
                val direction = d3.i_2.f
                var node: y2.q_2? = self.node
                var branches: o2.d_2<y2.q_2>? = null
                // The first focus target found, in this node's own delegates and then in its children, decides the result.
                while (node != null) {
                    if (node is d3.v_2) {
                        // A false o0().a leads to j and a true one to C, here and for children below.
                        if (!node.o0().a) return d3.d_2.j(node, 7, direction)
                        return d3.d_2.C(node, 7) ?: false
                    }
                    // For a delegating node, delegates with the 0x400 kind bit are counted; a
                    // single match becomes the next node to examine, while several matches are all
                    // collected in branches.
                    if ((node.`getKindSet$ui_release`() and 0x400) != 0 && node is x3.m_2) {
                        var delegate: y2.q_2? = node.b
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                if (++count == 1) {
                                    node = delegate
                                } else {
                                    if (branches == null) branches = o2.d_2(arrayOfNulls<y2.q_2>(16))
                                    if (node != null) {
                                        branches.c(node)
                                        node = null
                                    }
                                    branches.c(delegate)
                                }
                            }
                            delegate = delegate.`getChild$ui_release`()
                        }
                        // With exactly one match the loop re-examines that delegate; otherwise the
                        // next node comes from x3.f_2.e(branches).
                        if (count == 1) continue
                    }
                    node = x3.f_2.e(branches)
                }
                // Children are searched only on an attached node.
                if (!self.node.isAttached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                // The walk goes depth-first, taking entries from the end of the stack, and starts
                // from the first child, or from whatever x3.f_2.b adds for a node with no child.
                val stack = o2.d_2(arrayOfNulls<y2.q_2>(16))
                val firstChild = self.node.`getChild$ui_release`()
                if (firstChild == null) x3.f_2.b(stack, self.node) else stack.c(firstChild)
                while (stack.m()) {
                    val next = stack.o(stack.c - 1)
                    // A node whose aggregate child kind set lacks the 0x400 bit is not examined
                    // itself; x3.f_2.b is called with it and the loop goes on.
                    if ((next.`getAggregateChildKindSet$ui_release`() and 0x400) == 0) {
                        x3.f_2.b(stack, next)
                        continue
                    }
                    var child: y2.q_2? = next
                    while (child != null) {
                        if ((child.`getKindSet$ui_release`() and 0x400) != 0) {
                            var current: y2.q_2? = child
                            var childBranches: o2.d_2<y2.q_2>? = null
                            while (current != null) {
                                if (current is d3.v_2) {
                                    // Unlike the own-delegate check above, a true o0().a is tested
                                    // first here, but the outcome per flag is the same.
                                    if (current.o0().a) return d3.d_2.C(current, 7) ?: false
                                    return d3.d_2.j(current, 7, direction)
                                }
                                if ((current.`getKindSet$ui_release`() and 0x400) != 0 && current is x3.m_2) {
                                    var delegate: y2.q_2? = current.b
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (childBranches == null) childBranches = o2.d_2(arrayOfNulls<y2.q_2>(16))
                                                if (current != null) {
                                                    childBranches.c(current)
                                                    current = null
                                                }
                                                childBranches.c(delegate)
                                            }
                                        }
                                        delegate = delegate.`getChild$ui_release`()
                                    }
                                    if (count == 1) continue
                                }
                                current = x3.f_2.e(childBranches)
                            }
                            // Only the first sibling in the chain carrying the 0x400 bit is
                            // searched; if it yields no target, the next stack entry is taken.
                            break
                        }
                        child = child.`getChild$ui_release`()
                    }
                }
                // Reached only when neither the node's own delegates nor any child gives a focus
                // target.
                return false
            }
        }
        // Kinds that produce no value fall through to here, for example 0, 9, 16 and 20.
        return Unit
    }

    /**
     * Reads the end of central directory record (and the zip64 one when present),
     * then the central directory entries that pass the path filter.
     */
    private fun openZip(zipPath: zd.v_2, fileSystem: zd.s_2): zd.i0_2 {
        // use closes the file handle once the result is built or an exception escapes.
        fileSystem.j(zipPath).use { fileHandle ->
            var scanOffset = fileHandle.size() - 22
            // A file smaller than 22 bytes cannot hold the fixed part of the end record, so it is
            // rejected before any scanning.
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + fileHandle.size())
            }
            // The comment length is a 16-bit field, masked with 0xffff below, so the record can
            // start at most 65535 bytes before size minus 22; the scan stops 65536 bytes back or
            // at offset 0.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            var record: ae.d_2? = null
            var commentByteCount = 0
            // Each candidate offset opens a fresh source that the finally block closes, and a miss
            // moves the scan back by one byte.
            while (record == null) {
                val source = zd.z_2(fileHandle.a(scanOffset))
                try {
                    if (source.c() == 101010256) {
                        val diskNumber = source.i().toInt() and 0xffff
                        val diskWithCentralDir = source.i().toInt() and 0xffff
                        val entryCount = (source.i().toInt() and 0xffff).toLong()
                        val totalEntryCount = source.i().toInt() and 0xffff
                        // Spanned archives are refused: the entry count on this disk must equal
                        // the total, and both disk numbers must be zero.
                        if (entryCount != totalEntryCount.toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // The skipped four bytes hold the central directory size, which is not
                        // needed.
                        source.skip(4L)
                        // The offset is masked to an unsigned 32-bit value, so a raw -1 becomes
                        // 4294967295.
                        val centralDirectoryOffset = source.c().toLong() and 0xffffffffL
                        commentByteCount = source.i().toInt() and 0xffff
                        record = ae.d_2(entryCount, commentByteCount, centralDirectoryOffset)
                        source.k(commentByteCount)
                    }
                } finally {
                    source.close()
                }
                if (record == null) {
                    scanOffset += -1L
                    if (scanOffset < stopOffset) {
                        throw IOException("not a zip: end of central directory signature not found")
                    }
                }
            }
            // The zip64 locator takes the 20 bytes just before the end record and is looked for
            // only when that offset is positive.
            val zip64LocatorOffset = scanOffset - 20
            if (zip64LocatorOffset > 0L) {
                zd.z_2(fileHandle.a(zip64LocatorOffset)).use { locator ->
                    if (locator.c() == 117853008) {
                        val diskWithCentralDir = locator.c()
                        val zip64Offset = locator.h()
                        // The third field read is the total number of disks, which must be 1.
                        if (locator.c() != 1 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        zd.z_2(fileHandle.a(zip64Offset)).use { zip64 ->
                            val signature = zip64.c()
                            if (signature != 101075792) {
                                throw IOException("bad zip: expected " + ae.b_2.c(101075792) + " but was " + ae.b_2.c(signature))
                            }
                            // Twelve bytes cover the record size and the two version fields.
                            zip64.skip(12L)
                            val diskNumber = zip64.c()
                            val diskWithCentralDirStart = zip64.c()
                            val entryCount = zip64.h()
                            // Entries on this disk and in total must match, as in the 32-bit check
                            // above.
                            if (entryCount != zip64.h() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64.skip(8L)
                            val centralDirectoryOffset = zip64.h()
                            // The zip64 values replace the ones from the end record, while the
                            // comment length found there is kept.
                            record = ae.d_2(entryCount, commentByteCount, centralDirectoryOffset)
                        }
                    }
                }
            }
            // The scan loop exits only with record set, or throws.
            val eocd = record!!
            val centralDirectoryOffset = eocd.c
            val entries = ArrayList<ae.g_2>()
            zd.z_2(fileHandle.a(centralDirectoryOffset)).use { source ->
                val entryCount = eocd.b
                var index = 0L
                while (index < entryCount) {
                    val entry = ae.b_2.d(source)
                    // Each entry's local header must start before the central directory; any entry
                    // that does not aborts the whole read.
                    if (entry.g >= centralDirectoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Entries failing g9.j_2.b are still read, so the source stays aligned and the
                    // count advances, but they are left out of the result.
                    if (g9.j_2.b(entry.a)) {
                        entries.add(entry)
                    }
                    index += 1L
                }
            }
            return zd.i0_2(zipPath, fileSystem, ae.b_2.b(entries))
        }
    }
}

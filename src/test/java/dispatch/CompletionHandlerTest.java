/*
 * Covers CompletionHandler, which is built from an owner, an integer kind and a second object.
 * invoke takes a cause, null for normal completion, and runs the action for that kind. Kinds 0 to
 * 6 each have a test, and kind 7 stands for every kind without a branch, which cancels a posted
 * task. The return value depends on the kind: Unit for kind 0, null for kind 4 and a merged map
 * for kind 3.
 */
package dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JsPromptResult;
import java.util.*;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CompletionHandlerTest {
    @Test
    public void kind0_copiesDeferredOutcome() {
        uc.r_2 deferred = new uc.r_2();
        deferred.Y(42);
        uc.r_2 target = new uc.r_2();
        // Kind 0 with a null cause copies the first object's value, 42, into the target and
        // returns Unit.
        assertSame(Unit.INSTANCE, new CompletionHandler(deferred, 0, target).invoke(null));
        assertEquals(42, target.M());
        uc.r_2 cancelled = new uc.r_2();
        // Kind 0 with a cancellation cause makes the target throw that CancellationException when
        // it is read.
        new CompletionHandler(deferred, 0, cancelled).invoke(new CancellationException("c"));
        assertThrows(CancellationException.class, cancelled::M);
    }

    @Test
    public void kind1_passesJobOutcomeToCompleter() throws Exception {
        uc.r_2 job = new uc.r_2();
        job.Y("v");
        z4.h completer = new z4.h();
        // Kind 1 completes the completer's future with the job's value "v" on normal completion,
        // and cancels the future when given a cancellation cause.
        new CompletionHandler(completer, 1, job).invoke(null);
        assertEquals("v", completer.future.get());
        z4.h other = new z4.h();
        new CompletionHandler(other, 1, job).invoke(new CancellationException());
        assertTrue(other.future.isCancelled());
    }

    @Test
    public void kind2_releasesEntry() {
        p.g_2 owner = new p.g_2();
        p.f_2 entry = new p.f_2("e");
        owner.b.add(entry);
        // Kind 2 removes the entry from the owner's collection.
        new CompletionHandler(owner, 2, entry).invoke(null);
        assertTrue(owner.b.a.isEmpty());
    }

    @Test
    public void kind3_buildsConfigFromCache() {
        d0.i2_2 useCase = new d0.i2_2(null);
        HashMap<Object, Object> cache = new HashMap<>();
        cache.put(useCase, new p0.d_2(Map.of("a", 1), Map.of("a", 2, "b", 3)));
        // Kind 3 looks up the invoke argument in the cache and merges the pair's two maps; the
        // first map wins on shared keys, so a=1 is kept and only b=3 is taken from the second.
        assertEquals(Map.of("a", 1, "b", 3), new CompletionHandler(cache, 3, new j0.c0_2("0")).invoke(useCase));
        // A use case missing from the cache throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new CompletionHandler(cache, 3, null).invoke(new d0.i2_2(null)));
    }

    @Test
    public void kind4_answersJsPrompt() {
        app.task.o0_2 client = new app.task.o0_2();
        JsPromptResult ok = new JsPromptResult(r -> {});
        // Kind 4 confirms the prompt with the success text "ok" and returns null.
        assertNull(new CompletionHandler(client, 4, ok).invoke(qb.h0_2.success("ok")));
        assertEquals("ok", ok.getStringResult());
        JsPromptResult none = new JsPromptResult(r -> {});
        // A success with null text cancels the prompt, so getResult reports false.
        new CompletionHandler(client, 4, none).invoke(qb.h0_2.success(null));
        assertFalse(none.getResult());
        IllegalStateException err = new IllegalStateException("x");
        // A failure is passed on as the same exception object, not a wrapped copy.
        new CompletionHandler(client, 4, none).invoke(qb.h0_2.failure(err));
        assertSame(err, client.b.a.last);
    }

    @Test
    public void kind5_resumesWaitersThenUnregisters() {
        uc.r_2 w1 = new uc.r_2(), w2 = new uc.r_2(), w3 = new uc.r_2();
        t.u1_2 owner = new t.u1_2(new t.u1_2.Info(null));
        owner.f.addAll(List.of(w1, w2, w3));
        // Kind 5 resumes each waiter in the list with Unit and removes only those from the owner,
        // so w3, which is not in the list, remains.
        new CompletionHandler(List.of(w1, w2), 5, owner).invoke(null);
        assertSame(Unit.INSTANCE, w2.M());
        assertEquals(List.of(w3), owner.f);
    }

    @Test
    public void kind6_dropsFinishedJob() {
        t.c3_2 owner = new t.c3_2();
        uc.o1_2 job = new uc.o1_2();
        owner.w.add(job);
        // Kind 6 removes the finished job from the owner's collection.
        new CompletionHandler(owner, 6, job).invoke(null);
        assertTrue(owner.w.isEmpty());
    }

    @Test
    public void otherKinds_cancelPostedTask() {
        boolean[] ran = {false};
        Handler handler = new Handler(Looper.getMainLooper());
        o0.e_2 task = new o0.e_2(() -> ran[0] = true);
        handler.post(task);
        // Kind 7 has no branch of its own: it removes the posted task from the handler before the
        // looper runs, so the task never runs.
        new CompletionHandler(new vc.d_2(handler, false), 7, task).invoke(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ran[0]);
    }
}

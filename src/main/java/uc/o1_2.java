package uc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A job: its state, read through {@link #a}, and the handlers that run once it completes. */
public class o1_2 {
    /** Updater of the job state: any active state while running, a {@link Done} once complete. */
    public static final AtomicReferenceFieldUpdater<o1_2, Object> a =
            AtomicReferenceFieldUpdater.newUpdater(o1_2.class, Object.class, "b");

    public volatile Object b = new Object();
    private final List<Function1<Object, Object>> handlers = new ArrayList<>();

    /** The outcome of a completed job: its value, or the cause it failed or was cancelled with. */
    public static final class Done {
        public final Object value;
        public final Throwable cause;

        Done(Object value, Throwable cause) {
            this.value = value;
            this.cause = cause;
        }
    }

    public final boolean isCompleted() {
        return b instanceof Done;
    }

    /** Completes the job once, with value or with cause, then runs its handlers; false if it was done already. */
    public final boolean complete(Object value, Throwable cause) {
        Done done = new Done(value, cause);
        Object state;
        do {
            state = b;
            if (state instanceof Done) {
                return false;
            }
        } while (!a.compareAndSet(this, state, done));
        List<Function1<Object, Object>> run;
        synchronized (handlers) {
            run = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Function1<Object, Object> handler : run) {
            handler.invoke(cause);
        }
        return true;
    }

    /** Cancels the job: it completes with the cause, or with a new CancellationException. */
    public void A(CancellationException cause) {
        complete(null, cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    /** The value the job completed with; throws the cause of a failed job, or IllegalStateException while it runs. */
    public final Object M() {
        Object state = b;
        if (!(state instanceof Done)) {
            throw new IllegalStateException("This job has not completed yet");
        }
        Done done = (Done) state;
        if (done.cause != null) {
            ResultKt.throwOnFailure(ResultKt.createFailure(done.cause));
        }
        return done.value;
    }

    /** Runs handler with the completion cause (null on success) once the job completes, at once if it has. */
    public final void r(Function1<Object, Object> handler) {
        synchronized (handlers) {
            if (!(b instanceof Done)) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(((Done) b).cause);
    }

    /** Waits for the job on cont: its value, or COROUTINE_SUSPENDED until it resumes cont with the outcome. */
    @SuppressWarnings("unchecked")
    public final Object await(Object cont) {
        if (b instanceof Done) {
            return M();
        }
        Continuation<Object> continuation = (Continuation<Object>) cont;
        r(cause -> {
            continuation.resumeWith(cause != null ? ResultKt.createFailure((Throwable) cause) : ((Done) b).value);
            return Unit.INSTANCE;
        });
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}

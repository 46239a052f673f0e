package dispatch;

import android.webkit.JsPromptResult;

import d0.i2_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import app.task.o0_2;

import kotlin.jvm.functions.Function1;
import t.c3_2;
import t.u1_2;

import uc.o1_2;
import kotlin.Unit;

/**
 * Merged completion callback: the kind picks which handler runs against the
 * target and the argument.
 */
public final class CompletionHandler implements Function1<Object, Object> {
    /**
     * The kind selects the branch in invoke, and both target and argument are cast to the types
     * that branch expects.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Creates the completion adapter.
     *
     * @param target the object the handler works on
     * @param kind selects the handler
     * @param argument the second object the handler works on
     */
    public CompletionHandler(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object context) {
        // For kinds 0, 1 and 5 the context is the completion cause, with null meaning success.
        // Kind 3 receives a use case and kind 4 a response.
        switch (this.kind) {
            case 0: {
                // Completes the target with the outcome of the finished deferred.
                uc.f0_2 deferred = (uc.f0_2) target;
                uc.q_2 completable = (uc.q_2) argument;
                Throwable cause = (Throwable) context;

                if (cause != null) {
                    // A CancellationException is passed on as cancellation through A; any other
                    // cause completes the target exceptionally through l0.
                    if (cause instanceof CancellationException) {
                        ((o1_2) completable).A(((CancellationException) cause));
                    } else {
                        ((uc.r_2) completable).l0(cause);
                    }
                } else {
                    ((uc.r_2) completable).Y(deferred.c());
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // Passes the job's outcome or cancellation on to the completer.
                z4.h completer = (z4.h) target;
                o1_2 job = (uc.r_2) argument;
                Throwable cause = (Throwable) context;

                if (cause != null) {
                    // Cancellation maps to completer.b(), another cause to c(cause), and success
                    // to a(job.M()).
                    if (cause instanceof CancellationException) {
                        completer.b();
                    } else {
                        completer.c(cause);
                    }
                } else {
                    completer.a(job.M());
                }

                return Unit.INSTANCE;
            }
            case 2: {
                p.g_2 owner = (p.g_2) target;
                p.f_2 entry = (p.f_2) argument;

                // This kind ignores the context.
                owner.b.d(entry);
                return Unit.INSTANCE;
            }
            case 3: {
                // Builds the use case config from the entry stored for this use case.
                HashMap cache = (HashMap) target;
                j0.c0_2 cameraInfo = (j0.c0_2) argument;
                i2_2 useCase = (i2_2) context;

                p0.d_2 entry = (p0.d_2) cache.get(useCase);
                // A use case missing from the cache fails with a message.
                if (entry != null) {
                    return useCase.q(cameraInfo, entry.a, entry.b);
                } else {
                    throw new IllegalStateException("Required value was null.");
                }
            }
            case 4: {
                // Answers the JavaScript prompt with the response, or reports its error.
                o0_2 client = (o0_2) target;
                JsPromptResult jsResult = (JsPromptResult) argument;
                qb.h0_2 response = (qb.h0_2) context;

                if (response.d) {
                    Throwable error = response.c;
                    // A failed response must carry a non-null error; otherwise
                    // NullPointerException is thrown before anything is reported.
                    Objects.requireNonNull(error);
                    client.b.a.u(error);
                } else {
                    String result = (String) response.b;
                    // A null result cancels the prompt rather than confirming it with an empty
                    // string.
                    if (result != null) {
                        jsResult.confirm(result);
                    } else {
                        jsResult.cancel();
                    }
                }

                return null;
            }
            case 5: {
                // Resumes every waiter in the list, then drops them from the owner's pending list.
                List waiters = (List) target;
                u1_2 owner = (u1_2) argument;
                Throwable cause = (Throwable) context;

                // Every waiter gets the same cause, or Unit.INSTANCE on success.
                if (cause != null) {
                    Iterator iterator = waiters.iterator();

                    while (iterator.hasNext()) {
                        ((uc.r_2) iterator.next()).l0(cause);
                    }
                } else {
                    for (uc.q_2 waiter : (List<uc.q_2>) waiters) {
                        ((uc.r_2) waiter).Y(Unit.INSTANCE);
                    }
                }

                // The waiters are removed from f only after all have been resumed, under the
                // owner's d lock.
                synchronized (owner.d) {
                    owner.f.removeAll(waiters);
                }

                return Unit.INSTANCE;
            }
            case 6: {
                // Drops the finished job from the owner's job set.
                c3_2 owner = (c3_2) target;
                o1_2 job = (o1_2) argument;

                // The job set is changed only under owner.k.
                synchronized (owner.k) {
                    owner.w.remove(job);
                }

                return Unit.INSTANCE;
            }
            default: {
                // Removes the pending task from the handler's queue.
                vc.d_2 dispatcher = (vc.d_2) target;
                o0.e_2 task = (o0.e_2) argument;

                dispatcher.c.removeCallbacks(task);

                return Unit.INSTANCE;
            }
        }
    }
}

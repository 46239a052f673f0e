package ac;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * A continuation whose body is {@link #invokeSuspend}. When the body finishes, its value or
 * error goes on to the completion, which may be null.
 */
public abstract class BaseContinuation implements SuspendFunction {
    private final int arity;
    private final Continuation<Object> completion;

    public BaseContinuation(int arity, Continuation<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public int getArity() {
        return arity;
    }

    public CoroutineContext completionContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    public abstract Object invokeSuspend(Object result);

    /** Resumes the body with a value, or with the error when it is not null. */
    public void resumeRaw(Object value, Throwable error) {
        Object result = error != null ? ResultKt.createFailure(error) : value;
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable failure) {
            outcome = ResultKt.createFailure(failure);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}

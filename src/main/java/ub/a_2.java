package ub;

/** Result helpers for coroutine bodies. */
public final class a_2 {
    private a_2() {}

    /** Throws the exception that a failed resume value carries; any other value passes. */
    public static void f(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

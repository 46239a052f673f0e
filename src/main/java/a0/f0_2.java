package a0;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 3: passes a job's end to a future completer: set on success, cancelled or failed otherwise. */
public final class f0_2 implements Function1<Object, Object> {
    public final Object a;
    public final int b;

    public f0_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public Object invoke(Object cause) {
        z4.h completer = (z4.h) a;
        if (cause == null) {
            completer.a(Unit.INSTANCE);
        } else if (cause instanceof CancellationException) {
            completer.b();
        } else {
            completer.c((Throwable) cause);
        }
        return Unit.INSTANCE;
    }
}

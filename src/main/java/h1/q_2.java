package h1;

/** A deferred step: kind 18 marks one camera released, kind 22 fetches from a source into a completer. */
public final class q_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public q_2(Object target, int kind, Object argument) {
        this.a = target;
        this.b = kind;
        this.c = argument;
    }

    @Override
    public void run() {
        if (b == 18) {
            // The last camera released completes the repository's deinit and clears it.
            j0.n0_2 repository = (j0.n0_2) a;
            synchronized (repository.a) {
                repository.c.remove(c);
                if (repository.c.isEmpty() && repository.e != null) {
                    repository.e.a(null);
                    repository.e = null;
                    repository.d = null;
                }
            }
        } else {
            z4.h completer = (z4.h) c;
            try {
                completer.a(((a1.k0_2) a).b);
            } catch (RuntimeException e) {
                completer.c(e);
            }
        }
    }
}

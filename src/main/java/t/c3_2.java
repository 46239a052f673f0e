package t;

import java.util.HashSet;
import java.util.Set;

/** Tracks the jobs it started; {@link #w} is changed under lock {@link #k}. */
public final class c3_2 {
    public final Object k = new Object();
    public final Set<Object> w = new HashSet<>();
}

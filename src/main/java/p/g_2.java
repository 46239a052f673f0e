package p;

import java.util.LinkedHashSet;
import java.util.Set;

/** An owner of pool entries; {@link #b} holds the ones in use. */
public final class g_2 {
    public final Entries b = new Entries();

    /** The entries in use; {@link #d} releases one. */
    public static final class Entries {
        public final Set<f_2> a = new LinkedHashSet<>();

        public void add(f_2 entry) {
            a.add(entry);
        }

        public void d(f_2 entry) {
            a.remove(entry);
        }
    }
}

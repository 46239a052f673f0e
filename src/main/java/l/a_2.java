package l;

/** A one-argument function. */
public interface a_2 {
    Object apply_2(Object context);
}

package hb;

/** Handles a channel message and answers through the reply. */
public interface b_2 {
    void b(Object message, a1.i0_2 result);
}

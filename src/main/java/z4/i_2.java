package z4;

/** Attaches a completer to the work that will complete it; returns a debug label. */
public interface i_2 {
    Object z(h completer);
}

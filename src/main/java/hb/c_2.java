package hb;

/** Receives the reply to a channel message. */
public interface c_2 {
    void f(Object reply);
}

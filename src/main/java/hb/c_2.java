package hb;

/** Receives the reply to a channel message in {@link #f}. */
public interface c_2 extends app.camera.ChannelHandler {
    void f(Object reply);

    @Override
    default void onResult(Object result) {
        f(result);
    }
}

package request;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;
import java.util.Map;

/** Builds capture-request options; {@link #session} holds them by option. */
public final class RequestBuilder {
    public final Session session = new Session();

    public <T> RequestBuilder set(CaptureRequest.Key<T> key, T value) {
        session.values.put(interop.Keys.fromKey(key), value);
        return this;
    }

    /** The options set so far. */
    public static final class Session {
        private final Map<config.Property, Object> values = new HashMap<>();

        /** The value set for the option, or fallback when none is. */
        public Object getValue(config.Property property, Object fallback) {
            return values.containsKey(property) ? values.get(property) : fallback;
        }
    }
}

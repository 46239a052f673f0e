package listeners;

/** Told the outcome of an operation: true on success. */
public interface ResultListener {
    void onResult(boolean success);
}

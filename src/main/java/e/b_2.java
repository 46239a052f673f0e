package e;

/** Receives an activity result. */
public interface b_2 {
    void onActivityResult(Object result);
}

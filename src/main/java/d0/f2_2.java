package d0;

/** Receives each new camera state. */
public interface f2_2 {
    void e(k_2 state);
}

package j0;

/** Told when an image reader has a new image. */
public interface k1_2 {
    void d(l1_2 reader);
}

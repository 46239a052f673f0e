package a1;

/** Holds the latest camera state. */
public class u0_2 {
    public d0.k_2 u;
}

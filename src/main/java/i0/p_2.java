package i0;

/** A capture request: its id. */
public class p_2 {
    public final int a;

    public p_2(int id) {
        this.a = id;
    }
}

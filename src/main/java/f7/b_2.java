package f7;

/** A message posted by a web page: its text data. */
public final class b_2 {
    public final String a;

    public b_2(String data) {
        this.a = data;
    }
}

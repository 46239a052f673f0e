package mb;

/** A channel error: code {@link #a}, message {@link #b} and details {@link #c}. */
public class l_2 extends webviewbridge.ApiError {
    public final String a;
    public final String b;
    public final String c;

    public l_2(String code, String message, String details) {
        super(code, message, details);
        this.a = code;
        this.b = message;
        this.c = details;
    }
}

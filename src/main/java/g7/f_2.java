package g7;

import java.util.ArrayList;
import java.util.List;

/** Posts messages back to the page that sent one. */
public class f_2 {
    public final List<String> a = new ArrayList<>();

    public void postMessage(String message) {
        a.add(message);
    }
}

package mb;

import kotlin.jvm.functions.Function1;

/** The callback of a pigeon_newInstance call for camera objects; same as {@link s_2}. */
public class t_2 extends s_2 {
    public t_2(Function1<Object, Object> listener) {
        super(listener);
    }
}

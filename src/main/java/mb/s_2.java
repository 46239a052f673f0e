package mb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The callback of a pigeon_newInstance call: hands the boxed result on to its listener. */
public class s_2 implements Function1<Object, Object> {
    public final Function1<Object, Object> a;

    public s_2(Function1<Object, Object> listener) {
        this.a = listener;
    }

    @Override
    public Object invoke(Object result) {
        a.invoke(result);
        return Unit.INSTANCE;
    }
}

package mb;

import kotlin.Unit;

/** The callback of a pigeon_newInstance call: hands the boxed result on to its listener. */
public class s_2 implements ic.c_2 {
    public final ic.c_2 a;

    public s_2(ic.c_2 listener) {
        this.a = listener;
    }

    @Override
    public Object invoke(Object result) {
        a.invoke(result);
        return Unit.INSTANCE;
    }
}

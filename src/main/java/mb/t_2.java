package mb;

/** The callback of a pigeon_newInstance call for camera objects; same as {@link s_2}. */
public class t_2 extends s_2 {
    public t_2(ic.c_2 listener) {
        super(listener);
    }
}

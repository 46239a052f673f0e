package option;

/** A configuration option's value. */
public final class Option {
    public final Object value;

    public Option(Object value) {
        this.value = value;
    }
}

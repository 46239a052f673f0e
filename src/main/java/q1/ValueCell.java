package q1;

/** A mutable value that can be read and set. */
public class ValueCell {
    private volatile Object value;

    public ValueCell(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}

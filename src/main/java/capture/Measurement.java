/*
 * Holds one float value, fixed when the object is constructed.
 */
package capture;

/** A measured quantity. */
public final class Measurement {
    public final float value;

    public Measurement(float value) {
        this.value = value;
    }
}

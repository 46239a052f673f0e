package color;

/** A colour transfer curve applied to one channel value. */
public interface TransferFunction {
    double applyTransferCurve(double value);
}

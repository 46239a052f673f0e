package crypto.field;

import java.math.BigInteger;

/** Arithmetic on field elements mod 2^255 - 19 held as 10 limbs of alternately 26 and 25 bits. */
public final class FieldOps {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final int[] SHIFT = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};

    /** The neutral point: x = 0, y = 1, z = 1, t = 0. */
    public static final FieldElement zero;

    static {
        FieldElement neutral = new FieldElement(1);
        neutral.arrays.y[0] = 1;
        neutral.arrays.z[0] = 1;
        zero = neutral;
    }

    private FieldOps() {
    }

    public static void add(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] + b[i];
        }
    }

    public static void subtract(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] - b[i];
        }
    }

    /** out = a * b, fully reduced; out may be a or b. */
    public static void multiply(long[] out, long[] a, long[] b) {
        BigInteger product = toBig(a).multiply(toBig(b)).mod(P);
        for (int i = 0; i < 10; i++) {
            int width = (i & 1) == 0 ? 26 : 25;
            out[i] = product.shiftRight(SHIFT[i]).longValue() & ((1L << width) - 1);
        }
    }

    private static BigInteger toBig(long[] limbs) {
        BigInteger value = BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            value = value.add(BigInteger.valueOf(limbs[i]).shiftLeft(SHIFT[i]));
        }
        return value;
    }
}

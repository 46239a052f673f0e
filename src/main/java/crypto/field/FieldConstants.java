package crypto.field;

/** Constants of the 25519 field, as 10 limbs. */
public final class FieldConstants {
    /** 2d, the doubled curve constant d = -121665/121666. */
    public static final long[] base = {45281625, 27714825, 36363642, 13898781, 229458, 15978800, 54557047, 27058993, 29715967, 9444199};

    private FieldConstants() {
    }
}

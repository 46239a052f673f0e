package a5;

/** Layout scale: {@link #k} gives the density factor. */
public class s_2 {
    public final Density k;

    public s_2(float density) {
        this.k = new Density(density);
    }

    /** A screen density factor. */
    public static final class Density {
        private final float a;

        Density(float density) {
            this.a = density;
        }

        public float b() {
            return a;
        }
    }
}

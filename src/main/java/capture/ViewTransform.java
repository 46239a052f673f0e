package capture;

/** Maps view coordinates to normalized sensor metering points. */
public final class ViewTransform {
    private final float width;
    private final float height;

    public ViewTransform(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The point (x, y) of the view as a fraction of its size, with the given metering size. */
    public Point map(float x, float y, float size) {
        return new Point(x / width, y / height, size);
    }

    /** A normalized metering point. */
    public static final class Point {
        public final float x;
        public final float y;
        public final float size;

        Point(float x, float y, float size) {
            this.x = x;
            this.y = y;
            this.size = size;
        }
    }
}

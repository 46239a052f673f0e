package d0;

/** Analysis input: counts the frames it is told about and keeps the latest image of the reader. */
public class n1_2 {
    public final Object a = new Object();
    public i1_2 b;
    public int c;

    /** Takes the reader's latest image, closing the one kept before. */
    public void d(j0.l1_2 reader) {
        i1_2 image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        i1_2 previous;
        synchronized (a) {
            previous = b;
            b = image;
        }
        if (previous != null) {
            previous.close();
        }
    }
}

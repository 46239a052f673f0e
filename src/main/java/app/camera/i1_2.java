package app.camera;

/** The video output channel that a stream state belongs to. */
public final class i1_2 {
}

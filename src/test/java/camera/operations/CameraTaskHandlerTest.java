/*
 * Tests CameraTaskHandler: its mode decides what invokeAndReply does with a list of arguments and
 * which single reply it sends. The static throw helpers and the transfer curve are covered too.
 * The call helper wraps the arguments in a list, collects every reply, insists on exactly one and
 * returns it as a list for the mode tests to inspect. Arguments of the wrong type, or too few of
 * them, surface as ClassCastException or IndexOutOfBoundsException rather than as a reply.
 */
package camera.operations;

import static org.junit.Assert.*;

import android.hardware.camera2.CaptureRequest;
import capture.*;
import java.io.IOException;
import java.util.*;
import messages.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTaskHandlerTest {
    private static List<?> call(int mode, Object... args) {
        List<Object> out = new ArrayList<>();
        new CameraTaskHandler(mode).invokeAndReply(Arrays.asList(args), r -> out.add(r));
        assertEquals(1, out.size());
        return (List<?>) out.get(0);
    }

    @Test
    public void illegalArgumentHelpers_concatenateTheMessage() {
        // The parts are joined in order with no separators, so "bad ", 1, "x", 2 and 65 give "bad
        // 1x265". A null part is written as "null", and throwIllegalArgumentException puts its
        // second argument first.
        assertEquals("bad 1x265", assertThrows(IllegalArgumentException.class, () -> CameraTaskHandler.throwInitValueException("bad ", 1, "x", 2, 65)).getMessage());
        assertEquals("nully", assertThrows(IllegalArgumentException.class, () -> CameraTaskHandler.throwArgumentException(null, "y")).getMessage());
        assertEquals("sr", assertThrows(IllegalArgumentException.class, () -> CameraTaskHandler.throwIllegalArgumentException("r", "s")).getMessage());
    }

    @Test
    public void otherHelpers_throwTheirTypes() {
        // Here too the second argument comes first: "bad " followed by "k".
        assertEquals("bad k", assertThrows(IOException.class, () -> CameraTaskHandler.throwSessionStateException("k", "bad ")).getMessage());
        assertThrows(NullPointerException.class, () -> CameraTaskHandler.throwNPE("m"));
        assertThrows(ConcurrentModificationException.class, CameraTaskHandler::throwAspectRatioInferenceError);
        assertThrows(androidx.fragment.app.g0_2.class, CameraTaskHandler::throwAlphaUnsupported);
    }

    @Test
    public void mode5_encodesLinearToSrgb() {
        CameraTaskHandler h = new CameraTaskHandler(5);
        // Mode 5 applies the sRGB encoding. Above the linear toe, 1.055 × 0.5^(1/2.4) − 0.055 ≈
        // 0.735357, and a negative input keeps its sign.
        assertEquals(0.735357, h.applyTransferCurve(0.5), 1e-5);
        assertEquals(-0.735357, h.applyTransferCurve(-0.5), 1e-5);
        // Small inputs fall on the linear segment: 12.92 × 0.001 = 0.01292.
        assertEquals(0.01292, h.applyTransferCurve(0.001), 1e-7);
    }

    @Test
    public void mode6_decodesSrgbToLinear() {
        // Mode 6 inverts the curve, so 0.735357 returns to 0.5. The input 0.02 lies on the linear
        // part and gives 0.02 / 12.92 ≈ 0.001548.
        assertEquals(0.5, new CameraTaskHandler(6).applyTransferCurve(0.735357), 1e-5);
        assertEquals(0.001548, new CameraTaskHandler(6).applyTransferCurve(0.02), 1e-6);
    }

    @Test
    public void otherModes_identityCurve() {
        // A mode with no curve returns its input unchanged.
        assertEquals(0.3, new CameraTaskHandler(0).applyTransferCurve(0.3), 0);
    }

    @Test
    public void mode18_repliesRecordFrames() {
        FrameRecord record = new FrameRecord();
        record.add("f1");
        assertEquals(List.of(List.of("f1")), call(18, record));
        // A null argument list throws before any reply is sent.
        assertThrows(NullPointerException.class, () -> new CameraTaskHandler(18).invokeAndReply(null, r -> fail()));
    }

    @Test
    public void mode19_repliesCameraState() {
        // Modes 19 and 20 reply with a StateValue tagged by its type, holding the session's camera
        // state or its zoom.
        StateValue v = (StateValue) call(19, new CameraSession("OPEN", 1f)).get(0);
        assertEquals("OPEN", v.value);
        assertEquals(StateType.CAMERA_STATE, v.type);
    }

    @Test
    public void mode20_repliesZoomState() {
        StateValue v = (StateValue) call(20, new CameraSession("OPEN", 2f)).get(0);
        assertEquals(2f, v.value);
        assertEquals(StateType.ZOOM_STATE, v.type);
    }

    @Test
    public void mode21_readsRequestValueByKey() {
        request.RequestBuilder b = new request.RequestBuilder().set(CaptureRequest.CONTROL_AE_MODE, 1);
        assertEquals(List.of(1), call(21, b, CaptureRequest.CONTROL_AE_MODE));
        // A key the request does not hold replies null, and a missing key argument fails on the
        // list index.
        assertEquals(Collections.singletonList(null), call(21, b, CaptureRequest.CONTROL_AF_MODE));
        assertThrows(IndexOutOfBoundsException.class, () -> call(21, b));
    }

    @Test
    public void mode22_repliesStreamFramesAsList() {
        assertEquals(List.of(List.of("f1", "f2")), call(22, new FrameStream(null, "f1", "f2")));
    }

    @Test
    public void mode23_closesStream_orRepliesIoError() {
        boolean[] closed = {false};
        // A clean close replies with a single null.
        assertEquals(Collections.singletonList(null), call(23, new FrameStream(() -> closed[0] = true)));
        assertTrue(closed[0]);
        List<?> error = call(23, new FrameStream(() -> { throw new IOException("x"); }));
        // A failing close replies with an error list: the first item is the exception's simple
        // class name, and the third begins with the cause and stack trace.
        assertEquals("IOException", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.io.IOException: x"));
    }

    @Test
    public void mode24_mergesRanges() {
        // The range 1 to 5 overlaps 4 to 7, so the two merge into 1 to 7, while 9 to 10 stays
        // separate.
        assertEquals(List.of(List.of(List.of(1L, 7L), List.of(9L, 10L))), call(24, 1L, 5L, List.of(List.of(4L, 7L), List.of(9L, 10L))));
        // The bounds must be Longs, so an Integer 1 fails the cast.
        assertThrows(ClassCastException.class, () -> call(24, 1, 5L, List.of()));
    }

    @Test
    public void mode25_repliesMeasurementAsDouble() {
        // The measurement is replied as a Double.
        assertEquals(List.of(3.0), call(25, new Measurement(3)));
    }

    @Test
    public void mode26_mapsPointWithFixedSize() {
        ViewTransform.Point p = (ViewTransform.Point) call(26, new ViewTransform(2, 4), 1.0, 1.0).get(0);
        // With the transform's 2 and 4, the point 1.0, 1.0 maps to 0.5 and 0.25, and mode 26 adds
        // a fixed size of 0.15.
        assertEquals(0.5f, p.x, 0);
        assertEquals(0.25f, p.y, 0);
        assertEquals(0.15f, p.size, 0);
        // Coordinates must be Doubles; an Integer fails the cast.
        assertThrows(ClassCastException.class, () -> call(26, new ViewTransform(2, 4), 1, 1.0));
    }

    @Test
    public void mode27_mapsPointWithGivenSize() {
        assertEquals(0.3f, ((ViewTransform.Point) call(27, new ViewTransform(2, 4), 1.0, 1.0, 0.3).get(0)).size, 0);
        // Mode 27 reads the size from a fourth argument and fails on the index without it.
        assertThrows(IndexOutOfBoundsException.class, () -> call(27, new ViewTransform(2, 4), 1.0, 1.0));
    }

    @Test
    public void otherModes_replyOptionValue() {
        // Any other mode replies with the Option's value.
        assertEquals(List.of("v"), call(0, new option.Option("v")));
        assertThrows(IndexOutOfBoundsException.class, () -> call(0));
    }
}

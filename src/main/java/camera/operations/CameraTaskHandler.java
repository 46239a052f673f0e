/*
 * Holds a fixed integer mode that decides what the instance does through two interface methods.
 * Modes 5 and 6 apply a sign-keeping sRGB transfer curve. The other modes unpack a List of channel
 * arguments, call one camera-side object, and reply with either a Dispatcher.success list or a
 * three-element error list. Static helpers build a message by string concatenation and then throw,
 * so none of them ever returns normally. The mode is final and set only in the constructors, so
 * one instance keeps one behavior for its lifetime.
 */
package camera.operations;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import app.camera.ChannelHandler;
import capture.CameraSession;
import capture.FrameRecord;
import capture.FrameStream;
import capture.Measurement;
import capture.ViewTransform;
import config.Property;
import interop.Keys;
import messages.ChannelException;
import messages.StateType;
import messages.StateValue;
import option.Option;
import request.RequestBuilder;
import text.StringUtil;
import util.Ranges;

import dispatch.Dispatcher;

import java.io.IOException;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Objects;

public final class CameraTaskHandler implements color.TransferFunction, messaging.ReplyHandler {
    /**
     * Read by both applyTransferCurve and invokeAndReply. Modes other than 5 and 6 leave transfer
     * values unchanged, and modes outside 18 to 27 fall to the Option branch of invokeAndReply, so
     * a transfer instance with mode 5 used as a reply handler reads Option.value.
     */
    public final int mode;

    /**
     * The first argument is neither stored nor read; only mode is kept, so this behaves the same
     * as the single-argument constructor.
     */
    public CameraTaskHandler(Object ignored, int mode) {
        this.mode = mode;
    }

    public CameraTaskHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Throws unconditionally, with no message.
     */
    public static void throwAlphaUnsupported() {
        throw new androidx.fragment.app.g0_2();
    }

    /**
     * The empty-string start forces string concatenation, so null parts print as "null"; value
     * "w=" and other 5 give the message "w=5".
     */
    public static void throwArgumentException(Object value, Object other) {
        String message = "" + value + other;
        throw new IllegalArgumentException(message);
    }

    /**
     * The prefix comes before the value, so prefix "bad: " and value 3 give "bad: 3".
     */
    public static void throwIllegalArgumentException(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    /**
     * Throws NullPointerException with the given text as its message.
     */
    public static void throwNPE(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Joins all five parts with no separators, so message "size " with 2, "F", 640 and 480 reads
     * "size 2F640480"; any separators must already be inside the arguments.
     */
    public static void throwInitValueException(String message, int resolution, Object format, int width, int height) {
        String resultMessage = message + resolution + format + width + height;
        throw new IllegalArgumentException(resultMessage);
    }

    /**
     * Uses the same joining rule as throwInitValueException: the prefix, then the four objects in
     * order, with nothing between them.
     */
    public static void throwCannotInferException(String prefix, Object first, Object second, Object third, Object fourth) {
        String resultMessage = prefix + first + second + third + fourth;
        throw new IllegalArgumentException(resultMessage);
    }

    /**
     * Appends to the caller's builder, so any text already in it becomes the head of the message,
     * and the builder stays changed after the throw.
     */
    public static void throwContextNotReady(StringBuilder builder, Object value, Object other) {
        builder.append(value); builder.append(other); throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Throws a ConcurrentModificationException with no message, so code that catches
     * IllegalArgumentException from the sibling helpers will not catch this one.
     */
    public static void throwAspectRatioInferenceError() {
        throw new ConcurrentModificationException();
    }

    /**
     * The only helper that throws a checked exception, so callers must declare or handle
     * IOException; the message is the text followed by the key.
     */
    public static void throwSessionStateException(Object key, String message) throws IOException {
        String resultMessage = message + key;
        throw new IOException(resultMessage);
    }

    /**
     * Throws unconditionally with prefix then value, so control never comes back to the caller.
     */
    public static void throwSessionExceptionAndReturn(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    @Override
    public final double applyTransferCurve(double value) {
        // Only modes 5 and 6 change the value; every other mode returns the input as it is.
        switch (this.mode) {
            case 5: {
                // Linear to sRGB-encoded value, keeping the sign
                double magnitude = value;
                // Works on the absolute value and restores the sign at the end, so the curve is
                // odd: f(-x) equals -f(x).
                if (magnitude < 0.0d) {
                    magnitude = -magnitude;
                }
                // Default divisor for the linear segment; dividing by it multiplies by 12.92, so
                // 0.001 gives about 0.01292.
                double divisor = 0.07739938080495357d;
                // At or above the threshold the power segment applies, and dividing by the second
                // divisor turns the expression into 1.055 times m^(1/2.4) minus 0.055. For 0.5:
                // 0.5^0.41667 is about 0.7492, minus 0.0521 gives 0.6970, and dividing by 0.9479
                // gives about 0.7354.
                if (magnitude >= 0.0031308049535603718d) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d;
                    divisor = 0.9478672985781991d;
                }
                // copySign takes its sign from the original input, so -0.5 yields about -0.7354
                // and -0.0 stays -0.0.
                return Math.copySign(magnitude / divisor, value);
            }
            case 6: {
                // sRGB-encoded to linear value, keeping the sign
                double magnitude = value;
                if (magnitude < 0.0d) {
                    magnitude = -magnitude;
                }
                // Below 0.04045 the value is multiplied by 1/12.92, so 0.02 becomes about 0.00155.
                // At or above it, the code computes ((m + 0.055) / 1.055)^2.4, so 0.5 gives
                // 0.5261^2.4, about 0.2140. The sign is restored as in mode 5.
                return Math.copySign(magnitude >= 0.04045d ? Math.pow((0.9478672985781991d * magnitude) + 0.05213270142180095d, 2.4d) : magnitude * 0.07739938080495357d, value);
            }
            default:
                return value;
        }
    }

    @Override
    public final void invokeAndReply(Object message, ChannelHandler reply) {
        // Every case follows one pattern: unpack the List arguments by index, call one method
        // inside a try, then reply. The requireNonNull checks and casts run before the try, so a
        // null element, a short list or a wrong type throws to the caller and no reply is sent.
        switch (this.mode) {
            case 18: {
                Objects.requireNonNull(message);
                Object firstElement = ((List) message).get(0);
                Objects.requireNonNull(firstElement);
                FrameRecord frameRecord = (FrameRecord) firstElement;
                List result;
                try {
                    result = Dispatcher.success(frameRecord.getFrames());
                } catch (Throwable throwable) {
                    // A ChannelException is reported with its own code, message and details. Any
                    // other Throwable becomes its simple class name, its toString text, and a
                    // string from StringUtil.concat that combines the cause with Log's stack
                    // trace. Both shapes are three-element lists, and every case below repeats
                    // this handling.
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                // Called once per request, after either the success list or the error list is
                // built.
                reply.onResult(result);
                return;
            }
            case 19: {
                Objects.requireNonNull(message);
                Object firstElement = ((List) message).get(0);
                Objects.requireNonNull(firstElement);
                CameraSession session = (CameraSession) firstElement;
                List result;
                try {
                    // Tags the session's camera state with CAMERA_STATE so the receiver can tell
                    // it apart from the zoom state sent by case 20, which uses the same StateValue
                    // type.
                    result = Dispatcher.success(new StateValue(session.getCameraState(), StateType.CAMERA_STATE));
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
            case 20: {
                Objects.requireNonNull(message);
                Object firstElement = ((List) message).get(0);
                Objects.requireNonNull(firstElement);
                CameraSession session = (CameraSession) firstElement;
                List result;
                try {
                    result = Dispatcher.success(new StateValue(session.getZoomState(), StateType.ZOOM_STATE));
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
            case 21: {
                Objects.requireNonNull(message);
                List arguments = (List) message;
                Object firstElement = arguments.get(0);
                Objects.requireNonNull(firstElement);
                RequestBuilder requestBuilder = (RequestBuilder) firstElement;
                Object secondElement = arguments.get(1);
                Objects.requireNonNull(secondElement);
                CaptureRequest.Key key = (CaptureRequest.Key) secondElement;
                List result;
                try {
                    // The CaptureRequest.Key is mapped to a Property first; the mapping runs
                    // inside the try, so a failure there comes back as an error list instead of
                    // being thrown.
                    Property fromKey = Keys.fromKey(key);
                    result = Dispatcher.success(requestBuilder.session.getValue(fromKey, null));
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
            case 22: {
                Objects.requireNonNull(message);
                Object firstElement = ((List) message).get(0);
                Objects.requireNonNull(firstElement);
                FrameStream stream = (FrameStream) firstElement;
                List result;
                try {
                    // Wraps the result of getFrames() in Arrays.asList before replying, while case
                    // 18 passes FrameRecord.getFrames() straight to Dispatcher.success.
                    result = Dispatcher.success(Arrays.asList(stream.getFrames()));
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
            case 23: {
                Objects.requireNonNull(message);
                Object firstElement = ((List) message).get(0);
                Objects.requireNonNull(firstElement);
                // Held as AutoCloseable so close() is called through that interface; an exception
                // while closing becomes an error reply.
                AutoCloseable stream = (FrameStream) firstElement;
                List result;
                try {
                    stream.close();
                    // A successful close replies with a null payload.
                    result = Dispatcher.success(null);
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
            case 24: {
                Objects.requireNonNull(message);
                List arguments = (List) message;
                Object firstElement = arguments.get(0);
                Objects.requireNonNull(firstElement);
                // Unboxing requires these elements to be Long, so an Integer at these positions
                // throws ClassCastException before the try.
                long start = (Long) firstElement;
                Object secondElement = arguments.get(1);
                Objects.requireNonNull(secondElement);
                long end = (Long) secondElement;
                Object thirdElement = arguments.get(2);
                Objects.requireNonNull(thirdElement);
                List ranges = (List) thirdElement;
                List result;
                try {
                    // Ranges.merge receives start, end and the raw list; the element type of that
                    // list is not checked here.
                    result = Dispatcher.success(Ranges.merge(start, end, ranges));
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
            case 25: {
                Objects.requireNonNull(message);
                Object firstElement = ((List) message).get(0);
                Objects.requireNonNull(firstElement);
                Measurement measurement = (Measurement) firstElement;
                List result;
                try {
                    // The value is cast to double before boxing, so the receiver gets a Double in
                    // this case.
                    result = Dispatcher.success((double) measurement.value);
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
            case 26: {
                Objects.requireNonNull(message);
                List arguments = (List) message;
                Object firstElement = arguments.get(0);
                Objects.requireNonNull(firstElement);
                ViewTransform viewTransform = (ViewTransform) firstElement;
                Object secondElement = arguments.get(1);
                Objects.requireNonNull(secondElement);
                double doubleValue = (Double) secondElement;
                Object thirdElement = arguments.get(2);
                Objects.requireNonNull(thirdElement);
                double doubleValue1 = (Double) thirdElement;
                // Channel numbers arrive as Double and are narrowed to float, which can lose
                // precision; 0.1 becomes 0.1f, about 0.100000001.
                float first = (float) doubleValue;
                float second = (float) doubleValue1;
                List result;
                try {
                    // The third map argument is fixed at 0.15f here, while case 27 lets the caller
                    // supply it.
                    result = Dispatcher.success(viewTransform.map(first, second, 0.15f));
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
            case 27: {
                Objects.requireNonNull(message);
                List arguments = (List) message;
                Object firstElement = arguments.get(0);
                Objects.requireNonNull(firstElement);
                ViewTransform viewTransform = (ViewTransform) firstElement;
                Object secondElement = arguments.get(1);
                Objects.requireNonNull(secondElement);
                double doubleValue = (Double) secondElement;
                Object thirdElement = arguments.get(2);
                Objects.requireNonNull(thirdElement);
                double doubleValue1 = (Double) thirdElement;
                Object fourthElement = arguments.get(3);
                Objects.requireNonNull(fourthElement);
                double doubleValue2 = (Double) fourthElement;
                float first = (float) doubleValue;
                float second = (float) doubleValue1;
                float third = (float) doubleValue2;
                List result;
                try {
                    // Same as case 26, except the third float comes from the fourth list element.
                    result = Dispatcher.success(viewTransform.map(first, second, third));
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
            // Any mode not listed above, including transfer modes 5 and 6, lands here and replies
            // with Option.value.
            default: {
                Objects.requireNonNull(message);
                Object firstElement = ((List) message).get(0);
                Objects.requireNonNull(firstElement);
                Option option = (Option) firstElement;
                List result;
                try {
                    result = Dispatcher.success(option.value);
                } catch (Throwable throwable) {
                    if (throwable instanceof ChannelException) {
                        ChannelException channelError = (ChannelException) throwable;
                        result = Dispatcher.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        result = Dispatcher.listOf(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), StringUtil.concat("Cause: ", ", Stacktrace: ", Log.getStackTraceString(throwable), throwable.getCause())});
                    }
                }
                reply.onResult(result);
                return;
            }
        }
    }

    /** The same rectangle with float coordinates. */
    public static android.graphics.RectF toFloatRect(android.graphics.Rect rect) {
        return new android.graphics.RectF(rect);
    }

    /** Ends a branch that no value reaches. */
    public static void unreachable() {
        // Kotlin's NoWhenBranchMatchedException is thrown with no message.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

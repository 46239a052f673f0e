package messages;

/** A channel error with the code, message and details that the error reply carries. */
public class ChannelException extends webviewbridge.ApiError {
    public final String message;

    public ChannelException(String code, String message, Object details) {
        super(code, message, details);
        this.message = message;
    }
}

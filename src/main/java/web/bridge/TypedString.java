/*
 * Holds either text (type 0) or a byte array (type 1), depending on which constructor built it.
 * getText returns the text only for type 0 and throws otherwise.
 */
package web.bridge;

import java.util.Objects;

public final class TypedString {
    public final String mText;
    public final byte[] mArrayBuffer;
    public final int mType;

    /**
     * Maps 0 to String, 1 to ArrayBuffer and any other value to Unknown, for use in error
     * messages.
     */
    private String getUsedType(int type) {
        return type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String";
    }

    public TypedString(byte[] bytes) {
        // A null byte array is rejected here, while the text constructor accepts a null string.
        Objects.requireNonNull(bytes);
        this.mText = null;
        this.mArrayBuffer = bytes;
        this.mType = 1;
    }

    public final String getText() {
        if (this.mType == 0) {
            return this.mText;
        }
        throw new IllegalStateException("Wrong data accessor type detected. " + getUsedType(this.mType) + " expected, but got " + getUsedType(0));
    }

    public TypedString(String text) {
        this.mText = text;
        this.mArrayBuffer = null;
        this.mType = 0;
    }
}

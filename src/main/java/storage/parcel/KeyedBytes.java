/*
 * Holds a parcelable pair of a string key and a byte payload. Equality and hashing look only at
 * the payload contents, so instances with different keys but equal bytes compare equal.
 * writeToParcel writes the payload as field 1 only when it is non-null, then the key as field 2.
 */
package storage.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.b_2;

import safeparcel.ParcelableBase;

import java.util.Arrays;

import serialization.ParcelWriter;

public final class KeyedBytes extends ParcelableBase {
    public static final Parcelable.Creator<KeyedBytes> CREATOR = new b_2(10);
    public final String key;
    public final byte[] payload;

    public KeyedBytes(byte[] payload, String key) {
        this.payload = payload;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test also rejects null, before the identity shortcut is reached.
        if (!(obj instanceof KeyedBytes)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Two null payloads compare equal under Arrays.equals.
        return Arrays.equals(this.payload, ((KeyedBytes) obj).payload);
    }

    @Override
    public final int hashCode() {
        // Wrapping the payload hash in a one-element array keeps hashCode consistent with equals,
        // which likewise ignores the key.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.payload))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        byte[] payload = this.payload;
        // A null payload omits field 1 from the parcel entirely rather than writing an empty
        // array.
        if (payload != null) {
            int payloadHeader = ParcelWriter.beginHeader(parcel, 1);
            parcel.writeByteArray(payload);
            ParcelWriter.finishHeader(parcel, payloadHeader);
        }
        ParcelWriter.writeString(parcel, 2, this.key);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}

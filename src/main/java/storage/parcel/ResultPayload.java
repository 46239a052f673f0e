/*
 * Holds a parcelable result made of a byte payload, a success flag and a label. These are written
 * as fields 1, 2 and 3 inside one enclosing header, and field 1 is skipped when the payload is
 * null.
 */
package storage.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.b_2;

import safeparcel.ParcelableBase;

import serialization.ParcelWriter;

public final class ResultPayload extends ParcelableBase {
    public static final Parcelable.Creator<ResultPayload> CREATOR = new b_2(14);
    public final String label;
    public final byte[] payload;
    public final boolean success;

    public ResultPayload(byte[] payload, boolean success, String label) {
        this.payload = payload;
        this.success = success;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        byte[] payload = this.payload;
        if (payload != null) {
            // The payload header is opened and closed around the array so its length can be
            // recorded after the bytes are written.
            int payloadHeader = ParcelWriter.beginHeader(parcel, 1);
            parcel.writeByteArray(payload);
            ParcelWriter.finishHeader(parcel, payloadHeader);
        }
        // Field 2 has a fixed size of 4 and is followed by the flag as int 1 or 0.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.success ? 1 : 0);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}

/*
 * Rebuilds storage parcelables from a Parcel, choosing the type by the constructor's kind.
 * createFromParcel reads a length-prefixed object header, then walks tagged fields until the
 * object's end, keeping each known field id in a local and skipping the rest by jumping to their
 * ends. The locals then go to the constructor for the kind. newArray gives typed arrays by the
 * same kind.
 */
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import storage.parcel.DeleteRequest;
import storage.parcel.ItemsResponse;
import storage.parcel.KeyedBytes;
import storage.parcel.ResultPayload;
import storage.parcel.RetrieveRequest;

/**
 * Creator group of the storage parcelables; kind 10 KeyedBytes, 11 DeleteRequest, 12
 * RetrieveRequest, 13 ItemsResponse, 14 ResultPayload. Reads what ParcelWriter wrote.
 */
public final class b_2 implements Parcelable.Creator {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    private static int size(Parcel parcel, int header) {
        // A header's high 16 bits hold the size; when they are all ones, the real size follows as
        // a separate int. For example, header 0x00080001 gives size 8 and id 1.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        int length = size(parcel, header);
        int end = parcel.dataPosition() + length;
        byte[] bytes = null;
        String text = null;
        ArrayList list = null;
        boolean flag = false;
        android.os.Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int fieldSize = size(parcel, field);
            int fieldEnd = parcel.dataPosition() + fieldSize;
            int id = field & 0xFFFF;
            // Field id 1 means different things per kind: bytes for 10 and 14, a string list for
            // 11 and 12, and a bundle for 13.
            if (id == 1 && (this.a == 10 || this.a == 14)) {
                bytes = parcel.createByteArray();
            } else if (id == 1 && (this.a == 11 || this.a == 12)) {
                list = parcel.createStringArrayList();
            } else if (id == 1 && this.a == 13) {
                bundle = parcel.readBundle(getClass().getClassLoader());
            } else if (id == 2 && this.a == 13) {
                // A count comes first. Then each item is either a 0 marker for null or a
                // size-prefixed KeyedBytes; jumping to itemEnd skips any bytes the item's creator
                // left unread.
                int count = parcel.readInt();
                list = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    if (parcel.readInt() == 0) {
                        list.add(null);
                    } else {
                        int itemSize = parcel.readInt();
                        int itemEnd = parcel.dataPosition() + itemSize;
                        list.add(KeyedBytes.CREATOR.createFromParcel(parcel));
                        parcel.setDataPosition(itemEnd);
                    }
                }
            } else if ((id == 2 && this.a == 10) || (id == 3 && this.a == 14)) {
                text = parcel.readString();
            } else if (id == 2) {
                flag = parcel.readInt() != 0;
            }
            // Jumping to the field end keeps the walk aligned, even for fields this kind does not
            // read.
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        switch (this.a) {
            case 10:
                return new KeyedBytes(bytes, text);
            case 11:
                return new DeleteRequest(list, flag);
            case 12:
                return new RetrieveRequest(list, flag);
            case 13:
                return new ItemsResponse(bundle, list);
            // Any kind other than 10 to 13 builds a ResultPayload.
            default:
                return new ResultPayload(bytes, flag, text);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.a) {
            case 10:
                return new KeyedBytes[size];
            case 11:
                return new DeleteRequest[size];
            case 12:
                return new RetrieveRequest[size];
            case 13:
                return new ItemsResponse[size];
            default:
                return new ResultPayload[size];
        }
    }
}

package serialization;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes field-header parcels: each field starts with an int whose low 16 bits are the field id
 * and whose high 16 bits are the size, or 0xFFFF followed by the size as a second int.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens field id with a size to fill in later; returns the position after the header. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Back-fills the size of the field opened at start. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    /** Writes the list as field 1, the key field of the requests. */
    public static void writeStringList(Parcel parcel, List<String> list) {
        if (list == null) {
            return;
        }
        int start = beginHeader(parcel, 1);
        parcel.writeStringList(list);
        finishHeader(parcel, start);
    }

    /** Writes the count, then per item 0 for null or 1, its size and its fields. */
    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> list) {
        if (list == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeInt(list.size());
        for (Parcelable item : list) {
            if (item == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                parcel.writeInt(0);
                item.writeToParcel(parcel, 0);
                int end = parcel.dataPosition();
                parcel.setDataPosition(itemStart);
                parcel.writeInt(end - itemStart - 4);
                parcel.setDataPosition(end);
            }
        }
        finishHeader(parcel, start);
    }
}

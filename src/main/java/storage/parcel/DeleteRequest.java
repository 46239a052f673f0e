/*
 * Builds a parcelable request naming keys to delete, or asking for all of them through a flag. The
 * constructor rejects a true flag combined with keys, then checks each key and copies it into a
 * list the instance owns. writeToParcel writes the keys and then the flag inside one enclosing
 * header.
 */
package storage.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.b_2;

import checks.Checks;

import diagnostics.Diagnostics;

import safeparcel.ParcelableBase;

import serialization.ParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DeleteRequest extends ParcelableBase {
    public static final Parcelable.Creator<DeleteRequest> CREATOR = new b_2(11);
    public final boolean deleteAll;
    public final ArrayList keys;

    public DeleteRequest(List list, boolean deleteAll) {
        boolean invalid = true;
        // Only a true flag together with a non-null, non-empty list is invalid. A null or empty
        // list with the flag set passes, and so does any list when the flag is false.
        if (!deleteAll || list == null || list.isEmpty()) {
            invalid = false;
        }
        if (invalid) {
            Diagnostics.fail("deleteAll was set to true but other constraint(s) was also provided: keys");
            throw null;
        }
        this.deleteAll = deleteAll;
        this.keys = new ArrayList();
        // A null list yields an empty key list, never a null field. Every element must be a
        // String, or the cast fails.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Checks.requireNonEmpty(key, "Element in keys cannot be null or empty");
                this.keys.add(key);
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is handed to finishHeader at the end so the enclosing header can
        // be completed once every field is written.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeStringList(parcel, Collections.unmodifiableList(this.keys));
        // Field 2 is declared with size 4 and is followed by the flag as an int, 1 for true and 0
        // for false.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.deleteAll ? 1 : 0);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}

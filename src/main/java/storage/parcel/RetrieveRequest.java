/*
 * Builds a parcelable request naming keys to retrieve, or asking for all of them through a flag.
 * Construction rejects a true flag with keys present, then copies each key into an owned list
 * after a non-empty check. The keys and then the flag are written inside one enclosing header.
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

public final class RetrieveRequest extends ParcelableBase {
    public static final Parcelable.Creator<RetrieveRequest> CREATOR = new b_2(12);
    public final boolean retrieveAll;
    public final ArrayList keys;

    public RetrieveRequest(ArrayList arrayList, boolean retrieveAll) {
        boolean invalid = true;
        // Failure needs all three conditions: the flag is true, the list is non-null and the list
        // has at least one element.
        if (!retrieveAll || arrayList == null || arrayList.isEmpty()) {
            invalid = false;
        }
        if (invalid) {
            Diagnostics.fail("retrieveAll was set to true but other constraint(s) was also provided: keys");
            throw null;
        }
        this.retrieveAll = retrieveAll;
        this.keys = new ArrayList();
        // With a null list the instance keeps an empty key list. A null or empty element stops
        // construction inside Checks.requireNonEmpty.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Checks.requireNonEmpty(key, "Element in keys cannot be null or empty");
                this.keys.add(key);
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is needed by finishHeader to fill in the enclosing header
        // after the last field.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeStringList(parcel, Collections.unmodifiableList(this.keys));
        // Field 2 carries a 4-byte int, 1 when retrieveAll is true and 0 otherwise.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.retrieveAll ? 1 : 0);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}

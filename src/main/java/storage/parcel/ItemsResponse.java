/*
 * Builds a parcelable response carrying an extras Bundle, a list of KeyedBytes items and a
 * key-to-item map derived from that list. Only the bundle and the list are written, as fields 1
 * and 2; the map is never serialized.
 */
package storage.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.b_2;

import safeparcel.ParcelableBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import serialization.ParcelWriter;

public final class ItemsResponse extends ParcelableBase {
    public static final Parcelable.Creator<ItemsResponse> CREATOR = new b_2(13);
    public final Bundle extras;
    public final List items;
    public final HashMap itemsByKey;

    public ItemsResponse(Bundle bundle, ArrayList arrayList) {
        this.extras = bundle;
        this.items = arrayList;
        HashMap byKey = new HashMap();
        // The list must be non-null and contain only KeyedBytes, or iteration or the cast fails.
        // The list is stored by reference, so the map does not follow later changes to it.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            KeyedBytes item = (KeyedBytes) it.next();
            // When two items share a key, the later one replaces the earlier in the map, while the
            // list still holds both.
            byKey.put(item.key, item);
        }
        this.itemsByKey = byKey;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.writeTypedList(parcel, 2, this.items);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}

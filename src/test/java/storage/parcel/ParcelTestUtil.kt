package storage.parcel

import android.os.Parcel
import android.os.Parcelable

/** Writes [item] into a fresh Parcel and reads it back through [creator]; also returns the outer header. */
fun <T> roundTrip(item: Parcelable, creator: Parcelable.Creator<T>): Pair<T, Int> {
    val parcel = Parcel.obtain()
    item.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    val header = parcel.readInt()
    parcel.setDataPosition(0)
    return creator.createFromParcel(parcel) to header
}

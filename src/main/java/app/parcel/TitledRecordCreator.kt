/*
 * Android's Parcelable.Creator for TitledRecord: rebuilds instances through the parcel constructor
 * and allocates null-filled arrays.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class TitledRecordCreator : Parcelable.Creator<TitledRecord> {

    override fun createFromParcel(parcel: Parcel): TitledRecord = TitledRecord(parcel)

    override fun newArray(size: Int): Array<TitledRecord?> = arrayOfNulls(size)
}

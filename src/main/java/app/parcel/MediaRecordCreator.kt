/*
 * Android's Parcelable.Creator for MediaRecord: rebuilds instances through the parcel constructor
 * and allocates null-filled arrays.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class MediaRecordCreator : Parcelable.Creator<MediaRecord> {

    override fun createFromParcel(parcel: Parcel): MediaRecord = MediaRecord(parcel)

    override fun newArray(size: Int): Array<MediaRecord?> = arrayOfNulls(size)
}

/*
 * Android's Parcelable.Creator for BannerRecord: rebuilds instances through the parcel constructor
 * and allocates null-filled arrays.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class BannerRecordCreator : Parcelable.Creator<BannerRecord> {

    override fun createFromParcel(parcel: Parcel): BannerRecord = BannerRecord(parcel)

    override fun newArray(size: Int): Array<BannerRecord?> = arrayOfNulls(size)
}

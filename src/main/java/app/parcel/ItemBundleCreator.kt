/*
 * Android's Parcelable.Creator for ItemBundle: rebuilds bundles through the parcel constructor and
 * allocates null-filled arrays.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class ItemBundleCreator : Parcelable.Creator<ItemBundle> {

    override fun createFromParcel(`in`: Parcel): ItemBundle {
        return ItemBundle(`in`)
    }

    override fun newArray(size: Int): Array<ItemBundle?> {
        return arrayOfNulls(size)
    }
}

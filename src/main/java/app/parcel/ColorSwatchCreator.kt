/*
 * Android's Parcelable.Creator for ColorSwatch: rebuilds instances through the parcel constructor
 * and allocates null-filled arrays.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class ColorSwatchCreator : Parcelable.Creator<ColorSwatch> {

    override fun createFromParcel(parcel: Parcel): ColorSwatch = ColorSwatch(parcel)

    override fun newArray(size: Int): Array<ColorSwatch?> = arrayOfNulls(size)
}

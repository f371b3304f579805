/*
 * A parcelable swatch pairing a nullable colour string with an integer priority that defaults to
 * zero. After the base class state it writes the colour, then the priority, and the parcel
 * constructor reads them back in that order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import ny.c_2

class ColorSwatch : BaseParcelable, SwatchItem {

    override var backgroundColor: String? = null
    override var priority: Int = 0

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        backgroundColor = parcel.readString()
        priority = parcel.readInt()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(backgroundColor)
        parcel.writeInt(priority)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ColorSwatch -> false
        backgroundColor != other.backgroundColor -> false
        priority != other.priority -> false
        else -> true
    }

    /**
     * Hashes the same two fields equals compares, so equal swatches hash alike.
     */
    override fun hashCode(): Int = c_2.a(backgroundColor, priority)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ColorSwatch> = ColorSwatchCreator()
    }
}

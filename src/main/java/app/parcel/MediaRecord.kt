/*
 * A parcelable media entry with two nullable strings, tag and label, and two ints, count and
 * order. After the base class state it writes count, label, order and tag, and the parcel
 * constructor reads them back in that same order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import ny.c_2

class MediaRecord : BaseParcelable, MediaItem {

    override var tag: String? = null
    override var label: String? = null
    var count: Int = 0
    override var order: Int = 0

    constructor() : super()

    /**
     * Reads must follow writeToParcel's order after super(parcel) has consumed the base fields.
     */
    constructor(parcel: Parcel) : super(parcel) {
        count = parcel.readInt()
        label = parcel.readString()
        order = parcel.readInt()
        tag = parcel.readString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(count)
        parcel.writeString(label)
        parcel.writeInt(order)
        parcel.writeString(tag)
    }

    /**
     * count is compared alongside the three interface fields; base class state is not compared.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MediaRecord -> false
        count != other.count -> false
        label != other.label -> false
        order != other.order -> false
        tag != other.tag -> false
        else -> true
    }

    /**
     * Hashes the same four fields equals compares, so equal records hash alike.
     */
    override fun hashCode(): Int = c_2.a(count, label, order, tag)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaRecord> = MediaRecordCreator()
    }
}

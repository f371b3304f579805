/*
 * A parcelable titled entry holding a nullable title and subtitle and an integer rank that
 * defaults to zero. After the base class state it writes the title, subtitle and rank, and the
 * parcel constructor reads them back in that order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import ny.c_2

class TitledRecord : BaseParcelable, TitledItem {

    override var title: String? = null
    override var subtitle: String? = null
    override var rank: Int = 0

    constructor() : super()

    /**
     * super(parcel) consumes the base fields first, and these reads must keep writeToParcel's
     * order.
     */
    constructor(parcel: Parcel) : super(parcel) {
        title = parcel.readString()
        subtitle = parcel.readString()
        rank = parcel.readInt()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(rank)
    }

    /**
     * Equality covers only these three fields, not any BaseParcelable state.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is TitledRecord -> false
        title != other.title -> false
        subtitle != other.subtitle -> false
        rank != other.rank -> false
        else -> true
    }

    /**
     * Hashes the same three fields equals compares, so equal records hash alike.
     */
    override fun hashCode(): Int = c_2.a(title, subtitle, rank)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TitledRecord> = TitledRecordCreator()
    }
}

/*
 * A parcelable banner holding four nullable strings. writeToParcel writes the base class state
 * first, then background colour, title, caption and link, and the parcel constructor reads them
 * back in exactly that sequence.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import ny.c_2

class BannerRecord : BaseParcelable, BannerItem {

    override var title: String? = null
    override var caption: String? = null
    override var backgroundColor: String? = null
    override var link: String? = null

    constructor() : super()

    /**
     * super(parcel) must consume the base fields before these reads, and the reads must match
     * writeToParcel's order; swapping two would, for example, put the title into backgroundColor.
     */
    constructor(parcel: Parcel) : super(parcel) {
        backgroundColor = parcel.readString()
        title = parcel.readString()
        caption = parcel.readString()
        link = parcel.readString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(backgroundColor)
        parcel.writeString(title)
        parcel.writeString(caption)
        parcel.writeString(link)
    }

    /**
     * Equality looks only at these four strings, not at any BaseParcelable state.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BannerRecord -> false
        backgroundColor != other.backgroundColor -> false
        title != other.title -> false
        caption != other.caption -> false
        link != other.link -> false
        else -> true
    }

    /**
     * Hashes the same four fields equals compares, so equal banners hash alike.
     */
    override fun hashCode(): Int = c_2.a(backgroundColor, title, caption, link)

    companion object {

        // @JvmField exposes CREATOR as a static field, which is where Android's parcel reading
        // looks for the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<BannerRecord> = BannerRecordCreator()
    }
}

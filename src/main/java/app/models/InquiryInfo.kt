/*
 * Carries the details of a listing inquiry and the renter who sent it, and can be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: listing id, two nullable strings, the renter, then two flags stored as
 * ints.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable
import com.gardarel.models.User

class InquiryInfo(
    val listingId: Int,
    val estDuration: String?,
    val zenroRen: String?,
    val inquirerRenter: User,
    val ignoredByHost: Boolean,
    val alreadyPreApproved: Boolean
) : Parcelable {
    /**
     * Returning 0 reports no file descriptors among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InquiryInfo) return false

        if (listingId != other.listingId) return false
        if (estDuration != other.estDuration) return false
        if (zenroRen != other.zenroRen) return false
        if (inquirerRenter != other.inquirerRenter) return false
        if (ignoredByHost != other.ignoredByHost) return false
        if (alreadyPreApproved != other.alreadyPreApproved) return false

        return true
    }

    /**
     * Boolean hashCode gives a fixed value for true and another for false, so the two flags still
     * change the hash.
     */
    override fun hashCode(): Int {
        var result = listingId
        result = 31 * result + (estDuration?.hashCode() ?: 0)
        result = 31 * result + (zenroRen?.hashCode() ?: 0)
        result = 31 * result + inquirerRenter.hashCode()
        result = 31 * result + ignoredByHost.hashCode()
        result = 31 * result + alreadyPreApproved.hashCode()
        return result
    }

    override fun toString(): String {
        return "InquiryInfo(listingId=$listingId, " +
                "estDuration=$estDuration, " +
                "zenroRen=$zenroRen, " +
                "inquirerRenter=$inquirerRenter, " +
                "ignoredByHost=$ignoredByHost, " +
                "alreadyPreApproved=$alreadyPreApproved)"
    }

    /**
     * The renter is written inline by its own writeToParcel rather than as a nested Parcelable, so
     * createFromParcel must read it with User.CREATOR at exactly this position; moving any write
     * breaks every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listingId)
        dest.writeString(estDuration)
        dest.writeString(zenroRen)
        inquirerRenter.writeToParcel(dest, flags)
        dest.writeInt(if (ignoredByHost) 1 else 0)
        dest.writeInt(if (alreadyPreApproved) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InquiryInfo> {
        /**
         * Named arguments here still evaluate top to bottom, which keeps the reads in the written
         * order. Any nonzero int reads back as true for the two flags.
         */
        override fun createFromParcel(parcel: Parcel): InquiryInfo {
            return InquiryInfo(
                listingId = parcel.readInt(),
                estDuration = parcel.readString(),
                zenroRen = parcel.readString(),
                inquirerRenter = User.CREATOR.createFromParcel(parcel),
                ignoredByHost = parcel.readInt() != 0,
                alreadyPreApproved = parcel.readInt() != 0
            )
        }

        /**
         * Slots start null and are filled by the Parcel machinery.
         */
        override fun newArray(size: Int): Array<InquiryInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries two optional dates, birth and expiration, as a Parcelable so they can travel in bundles
 * and intents. writeToParcel and CREATOR must agree on field order and encoding for the round trip
 * to work.
 */
package app.governmentid

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class GovernmentIdDetails(
    val dateOfBirth: Date?,
    val expirationDate: Date?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Date is written as a Serializable; a null date is allowed and reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(dateOfBirth)
        dest.writeSerializable(expirationDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GovernmentIdDetails> {

            // Read order must match the write order above: birth date first, then expiration date.
            override fun createFromParcel(parcel: Parcel) = GovernmentIdDetails(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )

            override fun newArray(size: Int) = arrayOfNulls<GovernmentIdDetails>(size)
        }
    }
}

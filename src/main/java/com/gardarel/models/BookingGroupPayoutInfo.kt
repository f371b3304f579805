/*
 * Holds the monthly and first-month payout strings of a booking group. Moshi maps them from
 * snake_case JSON keys, and the class also carries kotlinx Serializable. A hand-written Parcelable
 * implementation passes it between Android components.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Suppress("CanParcelize")
@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class BookingGroupPayoutInfo constructor(
    @Json(name = "monthly_payout")
    val monthlyPayout: String?,
    @Json(name = "first_month_payout")
    val firstMonthPayout: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingGroupPayoutInfo> {
            // Reads the two strings in the order writeToParcel wrote them. Swapping either side
            // would silently exchange monthlyPayout and firstMonthPayout.
            override fun createFromParcel(parcel: Parcel): BookingGroupPayoutInfo =
                BookingGroupPayoutInfo(
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<BookingGroupPayoutInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * writeString accepts null, so a missing payout survives the parcel round trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(monthlyPayout)
        dest.writeString(firstMonthPayout)
    }
}

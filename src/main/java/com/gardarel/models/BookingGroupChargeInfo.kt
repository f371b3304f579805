/*
 * Holds two nullable charge strings for a booking group, mapped to the JSON keys
 * first_month_charge and monthly_charge, and carries them through Android parcels by hand:
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in that same order.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@Keep
@JsonClass(generateAdapter = true)
data class BookingGroupChargeInfo(
    @Json(name = "first_month_charge")
    val firstMonthCharge: String?,

    @Json(name = "monthly_charge")
    val monthlyCharge: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstMonthCharge)
        dest.writeString(monthlyCharge)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingGroupChargeInfo> = object : Parcelable.Creator<BookingGroupChargeInfo> {

            override fun createFromParcel(parcel: Parcel): BookingGroupChargeInfo {
                // The first readString gets firstMonthCharge because writeToParcel wrote it first;
                // changing the order on either side silently swaps the two values.
                return BookingGroupChargeInfo(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<BookingGroupChargeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

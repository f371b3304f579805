/*
 * Models one point of the earnings infographic: an optional highlight flag and an optional number,
 * readable from JSON and passable through Android Parcels. writeToParcel and CREATOR must keep the
 * same layout in declaration order. For each field that layout is an int presence marker, where 0
 * means null, followed by the payload only when the field is present.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.models.ParcelBooleanWriter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class EarningSummaryInfographicDataPoint(
        @Json(name = "highlighted") val highlighted: Boolean?,
        @Json(name = "value") val value: Float?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningSummaryInfographicDataPoint> =
                object : Parcelable.Creator<EarningSummaryInfographicDataPoint> {
                    // Each field is read in write order: first its marker, then its payload. The
                    // highlighted payload is read as an int, and any nonzero int means true.
                    override fun createFromParcel(parcel: Parcel) =
                            EarningSummaryInfographicDataPoint(
                                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                    if (parcel.readInt() == 0) null else parcel.readFloat()
                            )

                    override fun newArray(size: Int) =
                            arrayOfNulls<EarningSummaryInfographicDataPoint>(size)
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writes the presence marker followed by the boolean value
        highlighted?.let {
            ParcelBooleanWriter.write(parcel, 1, it)
        } ?: writeInt(0)
        // A value of 2.5f is written as the int 1 and then the float 2.5. A null value is written
        // as the single int 0, so the reader skips the float.
        value?.let {
            writeInt(1)
            writeFloat(it)
        } ?: writeInt(0)
    }
}

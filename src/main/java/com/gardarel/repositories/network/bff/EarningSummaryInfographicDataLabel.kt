/*
 * Carries one graph label (icon URL, text and highlight flag) from JSON and writes it to a Parcel
 * by hand, with writeToParcel and CREATOR handling the fields in the same order.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class EarningSummaryInfographicDataLabel(
    @Json(name = "icon_url")
    val iconUrl: String?,
    @Json(name = "label")
    val label: String?,
    @Json(name = "highlighted")
    val highlighted: Boolean?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(label)
        // A nullable Boolean takes two ints, a presence flag and then the value: true writes 1,1,
        // false writes 1,0, and null writes only 0.
        if (highlighted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (highlighted) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningSummaryInfographicDataLabel> = object : Parcelable.Creator<EarningSummaryInfographicDataLabel> {
            override fun createFromParcel(_source: Parcel): EarningSummaryInfographicDataLabel = EarningSummaryInfographicDataLabel(
                _source.readString(),
                _source.readString(),
                if (_source.readInt() == 0) {
                    null
                } else {
                    // Any nonzero value reads back as true, which matches the 1 written for true.
                    _source.readInt() != 0
                }
            )

            override fun newArray(size: Int): Array<EarningSummaryInfographicDataLabel?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds the four optional texts of a shareable earnings card, readable from JSON and passable
 * through Android Parcels. writeToParcel and CREATOR.createFromParcel move the strings by
 * position. Both must keep the order title, subtitle, subject, message.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class EarningSummarySharableCardData(
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "subject") val subject: String?,
        @Json(name = "message") val message: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningSummarySharableCardData> =
                object : Parcelable.Creator<EarningSummarySharableCardData> {
                    // Each readString returns the next string in write order. Parcel carries null
                    // strings, so a null title comes back as null.
                    override fun createFromParcel(parcel: Parcel) =
                            EarningSummarySharableCardData(
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString()
                            )

                    override fun newArray(size: Int) =
                            arrayOfNulls<EarningSummarySharableCardData>(size)
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field needs a write appended here and a read at the same position in createFromParcel;
     * otherwise every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(subtitle)
        writeString(subject)
        writeString(message)
    }
}

/*
 * Holds the earnings graph payload, a nullable list of labels and a nullable list of points read
 * from the JSON fields data_labels and graph_points, and writes it to an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must stay mirror images: each list goes out as a
 * presence flag, then a count, then each element through that element type's own parcel code.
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
data class EarningSummaryInfographic(
    @Json(name = "data_labels")
    val dataLabels: List<EarningSummaryInfographicDataLabel>?,
    @Json(name = "graph_points")
    val dataPoints: List<EarningSummaryInfographicDataPoint>?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a null list, so null and empty stay distinct after a round trip: an empty
        // list writes 1 and then a size of 0.
        if (dataLabels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dataLabels.size)
            for (_item in dataLabels) {
                _item.writeToParcel(dest, flags)
            }
        }
        if (dataPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dataPoints.size)
            for (_item in dataPoints) {
                _item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningSummaryInfographic> = object : Parcelable.Creator<EarningSummaryInfographic> {
            // Constructor arguments are evaluated in order, so the labels are read in full before
            // the points flag; changing that order would misalign every later read.
            override fun createFromParcel(_source: Parcel): EarningSummaryInfographic = EarningSummaryInfographic(
                if (_source.readInt() == 0) {
                    null
                } else {
                    mutableListOf<EarningSummaryInfographicDataLabel>().also {
                        val size = _source.readInt()
                        // For example, flag 1 and size 2 read two label records back to back,
                        // while size 0 gives an empty list rather than null.
                        repeat(size) { _ -> it.add(EarningSummaryInfographicDataLabel.CREATOR.createFromParcel(_source)) }
                    }
                },
                if (_source.readInt() == 0) {
                    null
                } else {
                    mutableListOf<EarningSummaryInfographicDataPoint>().also {
                        val size = _source.readInt()
                        repeat(size) { _ -> it.add(EarningSummaryInfographicDataPoint.CREATOR.createFromParcel(_source)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<EarningSummaryInfographic?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds a pair of step counts from the JSON keys steps_completed_count and total_steps_count and
 * derives a clamped completion fraction from them. Either count may be null. The Parcelable form
 * writes a 0/1 presence marker before each count so that nulls survive the round trip.
 * completedFraction lives in the class body, so it is left out of equality, JSON and the parcel;
 * it is computed on first access and then cached.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HostResourcesTabHeaderProgress(
    @Json(name = "steps_completed_count")
    val completedSteps: Int?,
    @Json(name = "total_steps_count")
    val totalSteps: Int?
) : Parcelable {

    // Share of completed steps, clamped to [0, 1]; null when the counts are missing or the total is not positive.
    val completedFraction: Float? by lazy {
        // The local copies let the null checks smart-cast to Int. For example, 3 of 4 gives 0.75,
        // 5 of 4 gives 1.25 clamped to 1, and a total of 0 gives null instead of dividing by zero.
        val completedSteps = completedSteps
        val totalSteps = totalSteps
        if (completedSteps == null || totalSteps == null || totalSteps <= 0) {
            null
        } else {
            (completedSteps.toFloat() / totalSteps).coerceIn(0f, 1f)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (completedSteps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(completedSteps)
        }
        if (totalSteps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalSteps)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HostResourcesTabHeaderProgress> {
            override fun createFromParcel(parcel: Parcel) = HostResourcesTabHeaderProgress(
                completedSteps = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readInt()
                },
                totalSteps = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readInt()
                }
            )

            override fun newArray(size: Int): Array<HostResourcesTabHeaderProgress?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one host quality alert as a model that is read from and written to JSON and passed between
 * Android components through a Parcel. The @Json names map the snake_case JSON keys onto the
 * properties, and the Moshi adapter classes use them. Each of the three classes writes its fields
 * to a Parcel in a fixed order, and its CREATOR reads them back in the same order. Nullable ints
 * and the step list are written with a 0/1 presence flag first. The status and action values are
 * kept as raw strings, and getters match them to enum entries each time they are read.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property id Id
 * @property mStatus [HostQualityAlertStatus] key. Use [status] to get the enum value
 * @property reason Reason text
 * @property description Description text
 */
@JsonClass(generateAdapter = true)
@Keep
data class HostQualityAlertItem(
    @Json(name = "id") val id: Int,
    @Json(name = "description") val description: String?,
    @Json(name = "reason") val reason: String?,
    @Json(name = "relevant_info") val relevantInfo: HostQualityAlertRelevantInfo?,
    @Json(name = "status") val mStatus: String?,
    @Json(name = "steps") val hostQualityActionSteps: List<HostQualityActionStep>?,
) : Parcelable {
    /**
     * Scans HostQualityAlertStatus.entries in declaration order and returns the first entry whose
     * key equals mStatus. It returns null when mStatus is null or matches no key, so an unknown
     * status string still parses and only this getter yields null.
     */
    val status: HostQualityAlertStatus?
        get() = HostQualityAlertStatus.entries.firstOrNull { it.key == mStatus }

    /**
     * One step of an alert. text is required in both JSON and parcels, while action stays a raw
     * string until it is looked up.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class HostQualityActionStep(
        @Json(name = "action") val mAction: String?,
        @Json(name = "text") val text: String,
    ) : Parcelable {
        /**
         * Uses the same lookup as status, against HostQualityAction keys. A null or unrecognised
         * mAction gives null.
         */
        val action: HostQualityAction?
            get() = HostQualityAction.entries.firstOrNull { it.key == mAction }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HostQualityActionStep> = object : Parcelable.Creator<HostQualityActionStep> {
                // Reads action and then text, matching writeToParcel. text is always written from
                // a non-null property, so the !! holds for any parcel that writeToParcel produced.
                override fun createFromParcel(parcel: Parcel): HostQualityActionStep = HostQualityActionStep(
                    mAction = parcel.readString(),
                    text = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<HostQualityActionStep?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mAction)
            dest.writeString(text)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HostQualityAlertItem> = object : Parcelable.Creator<HostQualityAlertItem> {
            // The reads must follow writeToParcel's order exactly, because a single skipped or
            // extra read shifts every later field. relevantInfo uses the typed-object pair, which
            // records its own null marker.
            override fun createFromParcel(parcel: Parcel): HostQualityAlertItem = HostQualityAlertItem(
                id = parcel.readInt(),
                description = parcel.readString(),
                reason = parcel.readString(),
                relevantInfo = parcel.readTypedObject(HostQualityAlertRelevantInfo.CREATOR),
                mStatus = parcel.readString(),
                // Presence flag, then size, then each step
                hostQualityActionSteps = if (parcel.readInt() == 0) null else ArrayList<HostQualityActionStep>().also { list ->
                    repeat(parcel.readInt()) { list.add(HostQualityActionStep.CREATOR.createFromParcel(parcel)) }
                },
            )

            override fun newArray(size: Int): Array<HostQualityAlertItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * For example, two steps are written as 1, 2 and then each step's action and text strings. A
     * null list is written as a single 0. An empty list is written as 1, 0 and reads back as an
     * empty list, not null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(description)
        dest.writeString(reason)
        dest.writeTypedObject(relevantInfo, flags)
        dest.writeString(mStatus)
        val steps = hostQualityActionSteps
        if (steps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(steps.size)
            steps.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * @property locationId Location Id
     * @property address Address
     * @property variationId Variation Id
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class HostQualityAlertRelevantInfo(
        @Json(name = "address") val address: String?,
        @Json(name = "location_id") val locationId: Int?,
        @Json(name = "variation_id") val variationId: Int?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HostQualityAlertRelevantInfo> = object : Parcelable.Creator<HostQualityAlertRelevantInfo> {
                // Each nullable Int is read as a flag and then, only when the flag is non-zero,
                // its value. For example, address "x", locationId null and variationId 7 come back
                // from the string "x" followed by the ints 0, 1, 7.
                override fun createFromParcel(parcel: Parcel): HostQualityAlertRelevantInfo = HostQualityAlertRelevantInfo(
                    address = parcel.readString(),
                    locationId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    variationId = if (parcel.readInt() == 0) null else parcel.readInt(),
                )

                override fun newArray(size: Int): Array<HostQualityAlertRelevantInfo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * This must mirror createFromParcel: the address first, then a flag and an optional value
         * for locationId, then the same for variationId.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(address)
            val locationId = locationId
            if (locationId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(locationId)
            }
            val variationId = variationId
            if (variationId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(variationId)
            }
        }
    }
}

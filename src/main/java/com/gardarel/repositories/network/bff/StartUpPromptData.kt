/*
 * Holds a startup prompt as delivered in JSON, made of a type string and up to three optional
 * payloads, and flattens it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must agree on the field order. The type string comes first. Each
 * payload then follows as a 0 or 1 presence flag, with the payload itself written after a 1. The
 * nested HostQualityPromptData follows the same pattern for its alert list, writing a count before
 * the items.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.models.HostQualityAlertItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StartUpPromptData(
    @Json(name = "prompt_type")
    val mPromptType: String,
    @Json(name = "host_quality")
    val hostQualityPromptData: HostQualityPromptData?,
    @Json(name = "submit_review")
    val submitReviewPromptData: SubmitReviewPromptData?,
    @Json(name = "update_app")
    val updateAppPromptData: UpdateAppPromptData?
) : Parcelable {

    /**
     * Computed on each read by a linear search over the enum keys; a type string with no matching
     * key gives null, not an error.
     */
    val promptType: StartUpPromptType?
        get() = StartUpPromptType.entries.firstOrNull { it.key == mPromptType }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mPromptType)
            // The 0/1 marker lets createFromParcel tell an absent payload from a present one
            // before reading any of its fields.
            if (hostQualityPromptData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                hostQualityPromptData.writeToParcel(parcel, flags)
            }

            if (submitReviewPromptData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                submitReviewPromptData.writeToParcel(parcel, flags)
            }

            if (updateAppPromptData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                updateAppPromptData.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * A prompt built on the device with all payloads null; its type key is
         * "local_missing_auth_data_prompt".
         */
        @JvmField
        val LocalMissingAuthDataPrompt = StartUpPromptData(
            mPromptType = StartUpPromptType.LOCAL_MISSING_AUTH_DATA.key,
            hostQualityPromptData = null,
            submitReviewPromptData = null,
            updateAppPromptData = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<StartUpPromptData> = object : Parcelable.Creator<StartUpPromptData> {

            override fun createFromParcel(parcel: Parcel): StartUpPromptData {
                return StartUpPromptData(
                    mPromptType = parcel.readString()!!,
                    hostQualityPromptData = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // This calls the nested companion directly, because that companion object
                        // is itself named CREATOR.
                        HostQualityPromptData.createFromParcel(parcel)
                    },
                    submitReviewPromptData = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SubmitReviewPromptData.CREATOR.createFromParcel(parcel)
                    },
                    updateAppPromptData = if (parcel.readInt() == 0) {
                        null
                    } else {
                        UpdateAppPromptData.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<StartUpPromptData?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class HostQualityPromptData(
        @Json(name = "alerts")
        val hostQualityAlertItems: List<HostQualityAlertItem>
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The size written first tells createFromParcel how many items to read; an empty
                // list writes just 0.
                writeInt(hostQualityAlertItems.size)
                hostQualityAlertItems.forEach { hostQualityAlertItem -> writeParcelable(hostQualityAlertItem, flags) }
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<HostQualityPromptData> {

            /**
             * readParcelable returns a nullable item, so the built list is cast to the non-null
             * element type without a check.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): HostQualityPromptData {
                return HostQualityPromptData(
                    hostQualityAlertItems = List(size = parcel.readInt()) {
                        parcel.readParcelable<HostQualityAlertItem>(HostQualityPromptData::class.java.classLoader)
                    } as List<HostQualityAlertItem>
                )
            }

            override fun newArray(size: Int): Array<HostQualityPromptData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

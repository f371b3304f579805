/*
 * Holds a JSON review-URL reply, lets it travel in a Parcel, and derives a typed review source
 * from the raw type string. createFromParcel reads reviewUrl, then mType, then a flag int. For a
 * nonzero flag it reads one more int, which is true when nonzero. writeToParcel must write in that
 * same order.
 */
package com.gardarel.repositories.network.review

import android.os.Parcel
import android.os.Parcelable
import com.gardarel.models.ParcelBooleanWriter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class ExternalReviewUrlResponse(
    @Json(name = "review_url") val reviewUrl: String,
    @Json(name = "type") val mType: String?,
    @Json(name = "has_clicked_external_review_prompt") val hasClickedExternalReviewPrompt: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExternalReviewUrlResponse> {
        /**
         * Scans the enum in order. A null or unmatched mType, such as "foo", yields UNKNOWN, while
         * "google_nearby" yields GOOGLE_NEAR_BY and so makes isGoogle true.
         */
        private fun typeOf(r: ExternalReviewUrlResponse): ExternalReviewType {
            ExternalReviewType.values().forEach { externalType ->
                if (externalType.paramValue == r.mType) {
                    return externalType
                }
            }

            return ExternalReviewType.UNKNOWN
        }

        private fun isGoogleOf(r: ExternalReviewUrlResponse): Boolean {
            return setOf(
                ExternalReviewType.GOOGLE_NEAR_BY,
                ExternalReviewType.GOOGLE_ACTUAL
            ).contains(r.type)
        }

        override fun createFromParcel(source: Parcel): ExternalReviewUrlResponse = ExternalReviewUrlResponse(
            source.readString()!!,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0
        )

        override fun newArray(size: Int): Array<ExternalReviewUrlResponse?> = arrayOfNulls(size)
    }

    /**
     * Each value is computed on first read and then cached. Because these are declared in the
     * class body, the data class equals and copy leave them out.
     */
    val type: ExternalReviewType by lazy { typeOf(this) }
    val isGoogle: Boolean by lazy { isGoogleOf(this) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reviewUrl)
        dest.writeString(mType)
        val hasClicked = hasClickedExternalReviewPrompt
        // A leading 0 marks a missing value, 1 a present one.
        if (hasClicked == null) {
            dest.writeInt(0)
            return
        }
        ParcelBooleanWriter.writeFlagged(dest, 1, hasClicked)
    }
}

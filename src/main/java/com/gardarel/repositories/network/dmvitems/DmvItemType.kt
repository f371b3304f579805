/*
 * Describes one selectable item type. It carries description text and title, image URLs for the
 * enabled and disabled states (including a dark-mode variant), a label, the value read from the
 * JSON key name, and a flag for whether more information is required. The parcel stores values by
 * position, so writeToParcel and createFromParcel must list the fields in the same order.
 */
package com.gardarel.repositories.network.dmvitems

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DmvItemType(
    @Json(name = "description_text")
    val descriptionText: String,
    @Json(name = "description_title")
    val descriptionTitle: String,
    @Json(name = "disabled_img_url")
    val disabledImgUrl: String,
    @Json(name = "disabled_img_url_dark_mode")
    val disabledImgUrlDarkMode: String,
    @Json(name = "enabled_img_url")
    val enabledImgUrl: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "name")
    val paramValue: String,
    @Json(name = "require_additional_info")
    val requireAdditionalInfo: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(descriptionText)
        writeString(descriptionTitle)
        writeString(disabledImgUrl)
        writeString(disabledImgUrlDarkMode)
        writeString(enabledImgUrl)
        writeString(label)
        writeString(paramValue)
        // The flag is stored as an int, 1 for true and 0 for false. On read, any non-zero value
        // counts as true.
        writeInt(if (requireAdditionalInfo) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DmvItemType> {
        /**
         * Every string field is non-null, so a null read from the parcel throws
         * NullPointerException at the !! instead of producing a partial object.
         */
        override fun createFromParcel(parcel: Parcel): DmvItemType {
            return DmvItemType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                requireAdditionalInfo = parcel.readInt() != 0
                )
        }

        override fun newArray(size: Int): Array<DmvItemType?> {
            return arrayOfNulls(size)
        }
    }
}

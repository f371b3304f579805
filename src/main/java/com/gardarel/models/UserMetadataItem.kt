/*
 * A single key and value entry attached to a user, read from JSON through Moshi and passed between
 * Android components as a Parcelable. writeToParcel and MetadataItemCreator.createFromParcel must
 * keep the same field order. A top-level list extension checks for the account type entry.
 * User.isSuperHost reads the value of one such entry.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMetadataItem(
    @Json(name = "id")
    val id: Int,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: String,
    @Json(name = "details")
    val details: String?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (id, userId, key, value, details) must match the reads in
     * MetadataItemCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(userId)
        dest.writeString(key)
        dest.writeString(value)
        dest.writeString(details)
    }

    class MetadataItemCreator : Parcelable.Creator<UserMetadataItem> {
        /**
         * The !! on key and value relies on writeToParcel having written non-null strings for
         * both, which their types guarantee. Only details may read back as null.
         */
        override fun createFromParcel(source: Parcel): UserMetadataItem {
            return UserMetadataItem(
                id = source.readInt(),
                userId = source.readInt(),
                key = source.readString()!!,
                value = source.readString()!!,
                details = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<UserMetadataItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMetadataItem> = MetadataItemCreator()
    }
}

/**
 * Sign-up is complete once the user chose an account type (host or renter).
 */
fun List<UserMetadataItem>.hasRequiredAuthMetadata(): Boolean =
    any { it.key == UserMetadataKey.AccountType.paramValue }

/*
 * Holds one user account as the server sends it: Moshi decodes it from snake_case JSON, and
 * Android passes it between components as a Parcelable. The raw nullable server fields are kept as
 * constructor properties. Computed getters turn them into answers: a null verification flag reads
 * as false, an unknown deleted reason becomes Other, and names are formatted for display.
 * writeToParcel and UserCreator.createFromParcel must handle the fields in the same order with the
 * same null markers, because a Parcel stores values by position and has no field names.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * generateAdapter makes Moshi use UserJsonAdapter for this class. The three properties with null
 * defaults can be left out of a direct constructor call, but the adapter and the parcel creator
 * always pass all 22 arguments.
 */
@JsonClass(generateAdapter = true)
data class User(
    val id: Int,
    val email: String?,
    @Json(name = "first_name")
      val firstName: String,
    @Json(name = "last_name")
      val lastName: String,
    @Json(name = "phone_number")
      val phoneNumber: String?,
    val bio: String?,
    val work: String?,
    val school: String?,
    @Json(name = "phone_verified")
    val mPhoneVerified: Boolean?,
    @Json(name = "photo_id_verified")
    val mGovernmentIdVerified: Boolean?,
    @Json(name = "confirmed_at")
    val confirmedAtString: String?,
    @Json(name = "updated_at_string")
    val updatedAtString: String?,
    @Json(name = "created_at")
    val createdAtString: String?,
    @Json(name = "profile_photo")
      val profilePhoto: Photo?,
    @Json(name = "profile_photo_url")
      val mProfilePhotoUrl: String?,
    @Json(name = "stripe_vendor_account_id")
      val stripeProfileVendorId: String?,
    @Json(name = "stripe_customer_id")
      val stripeCustomerId: String?,
    @Json(name = "is_renter")
      val isRenter: Boolean?,
    @Json(name = "is_host")
      val isHost: Boolean?,
    @Json(name = "deleted_reason")
    val mDeletedReason: String? = null,
    @Json(name = "is_permanently_suspended")
    val isPermanentlySuspended: Boolean? = null,
    @Json(name = "iso_country_code")
    val isoCountryCode: String? = null
) : Parcelable {

    /** Why the account was deleted or suspended, from the server's `deleted_reason`. */
    enum class UserDeletedReason(val key: String) {
        TempDisintermediation("temp_disintermediation"),
        HostQualityTempSuspension("host_quality_temp_suspension"),
        HostQualityPermanentSuspension("host_quality_permanent_suspension"),
        /**
         * Other is also the fallback for any non-null key that matches none of the entries above.
         */
        Other("other"),
    }

    /**
     * Each read builds a new, already-evaluated Lazy, so nothing is cached between calls. A null
     * reason gives null, "temp_disintermediation" gives TempDisintermediation, and an unlisted
     * value such as "spam" gives Other.
     */
    val deletedReason: Lazy<UserDeletedReason?>
        get() = lazyOf(mDeletedReason?.let { reason -> UserDeletedReason.entries.firstOrNull { it.key == reason } ?: UserDeletedReason.Other })

    /** A deleted (suspended) account is one the server gives a deleted reason. */
    fun isDeleted(): Boolean = mDeletedReason != null

    /** A placeholder account has no email address yet. */
    fun isPlaceholder(): Boolean = email.isNullOrBlank()

    /**
     * Passes isHost through unchanged, so the result is still nullable and is null when the server
     * sent no is_host.
     */
    val host get() = isHost

    /**
     * Same as host: the nullable isRenter as-is, with no false default.
     */
    val renter get() = isRenter

    val isFullyVerified: Boolean
        get() = isPhoneVerified && isIdVerified

    /**
     * Both null and whitespace-only strings count as absent, so "  " gives false and "2021" gives
     * true.
     */
    val hasConfirmedAt: Boolean
        get() = !(confirmedAtString == null || confirmedAtString.isBlank())

    /**
     * A missing phone_verified or photo_id_verified counts as not verified, so isFullyVerified is
     * true only when both flags are explicitly true.
     */
    // Getters, not lazy delegates: the response cache rebuilds users with Gson, which can't make a Lazy.
    val isIdVerified: Boolean get() = mGovernmentIdVerified ?: false

    /**
     * Same rule as isIdVerified: a missing phone_verified reads as false.
     */
    val isPhoneVerified: Boolean get() = mPhoneVerified ?: false

    /**
     * The user's profile photo URL, preferring the direct URL field over the nested profile photo.
     */
    val resolvedPhotoUrl: String?
        get() = mProfilePhotoUrl ?: profilePhoto?.displayUrl

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * With compactForm, "Ana" and "Lopez" give "Ana L." through NameFormatter. Without it, the two
     * names are joined with one space, giving "Ana Lopez".
     */
    fun formatName(compactForm: Boolean): String {
        return if (compactForm) {
            NameFormatter.formatDisplayName(firstName, lastName)
        } else {
            "$firstName $lastName"
        }
    }

    /**
     * Only null is checked, so an empty vendor id still counts as having an account.
     */
    val hasStripeVendorAccount: Boolean
        get() = stripeProfileVendorId != null

    /**
     * The write order here is the read order in UserCreator.createFromParcel. Adding or moving a
     * field means changing both in step, or every later read picks up the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phoneNumber)
        dest.writeString(bio)
        dest.writeString(work)
        dest.writeString(school)
        // Each nullable Boolean starts with an int. A 0 stands for null. Otherwise the writer call
        // follows, and createFromParcel reads one more int, where 0 means false.
        if (mPhoneVerified == null) {
            dest.writeInt(0)
        } else {
            SafeParcelWriter.writeBoolean(dest, 1, mPhoneVerified)
        }
        if (mGovernmentIdVerified == null) {
            dest.writeInt(0)
        } else {
            SafeParcelWriter.writeBoolean(dest, 1, mGovernmentIdVerified)
        }
        dest.writeString(confirmedAtString)
        dest.writeString(updatedAtString)
        dest.writeString(createdAtString)
        // The photo uses a 0 or 1 presence int, followed by Photo's own parcel form when the flag
        // is 1.
        if (profilePhoto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            profilePhoto.writeToParcel(dest, flags)
        }
        dest.writeString(mProfilePhotoUrl)
        dest.writeString(stripeProfileVendorId)
        dest.writeString(stripeCustomerId)
        if (isRenter == null) {
            dest.writeInt(0)
        } else {
            SafeParcelWriter.writeBoolean(dest, 1, isRenter)
        }
        if (isHost == null) {
            dest.writeInt(0)
        } else {
            SafeParcelWriter.writeBoolean(dest, 1, isHost)
        }
        dest.writeString(mDeletedReason)
        // writeValue stores a type tag with the value, so null survives here and readValue returns
        // it as-is.
        dest.writeValue(isPermanentlySuspended)
        dest.writeString(isoCountryCode)
    }

    class UserCreator : Parcelable.Creator<User> {
        /**
         * The arguments are positional and must match the write order exactly. The !! on the names
         * relies on writeToParcel having written non-null firstName and lastName, which their
         * types guarantee.
         */
        override fun createFromParcel(source: Parcel): User {
            return User(
                source.readInt(),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Photo.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                source.readString(),
                source.readValue(null) as Boolean?,
                source.readString()
            )
        }

        /**
         * The Parcelable contract requires this for building typed arrays. The slots start null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = UserCreator()
    }

    /**
     * Takes the first character of each name, using "" for an empty name, then trims. "Ana" and
     * "Lopez" give "AL", and "Ana" and "" give "A".
     */
    val initials: String
        get() = "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}".trim()

    /**
     * A super host's superhost_level metadata value is 4 or higher; no item or a non-number is not.
     */
    fun isSuperHost(metadata: UserMetadataItem?): Boolean = (metadata?.value?.toIntOrNull() ?: 0) >= 4

    class NameFormatter {
        companion object {
            // First name followed by the last name's initial
            fun formatDisplayName(firstName: String, lastName: String): String {
                // An empty last name adds nothing, and trim drops the space left behind, so "Ana"
                // and "" give "Ana", while "Ana" and "lopez" give "Ana l.".
                return "$firstName ${if (lastName.isNotEmpty()) "${lastName.substring(0, 1)}." else ""}".trim()
            }
        }
    }
}

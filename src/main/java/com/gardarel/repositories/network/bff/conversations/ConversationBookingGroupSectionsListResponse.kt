/*
 * Models a conversation response made of the other user, a list of booking-group sections and a
 * success flag, which Moshi reads from JSON and Android can pass between components through a
 * Parcel. For both the outer class and the nested OtherUser, writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in that same order. Nullable primitives
 * and the section list are written as a presence int first, so null stays separate from false,
 * zero or empty. Each CREATOR sends Parcel reads to the matching constructor.
 */
package com.gardarel.repositories.network.bff.conversations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.models.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConversationBookingGroupSectionsListResponse(
    @Json(name = "other_user")
    val otherUser: User?,
    @Json(name = "sections")
    val bookingGroupsSections: List<BookingGroupsSection>?,
    @Json(name = "success")
    val success: Boolean?
) : Parcelable {
    /**
     * Holds a flat set of profile fields, all nullable, with its own Parcel round trip that
     * follows the same flag rules as the outer class.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class OtherUser(
        @Json(name = "bio")
        val bio: String?,
        @Json(name = "confirmed_at")
        val confirmedAt: String?,
        @Json(name = "deleted")
        val deleted: Boolean?,
        @Json(name = "first_name")
        val firstName: String?,
        @Json(name = "id")
        val id: Int?,
        @Json(name = "is_host")
        val isHost: Boolean?,
        @Json(name = "last_name")
        val lastName: String?,
        @Json(name = "phone_verified")
        val phoneVerified: Boolean?,
        @Json(name = "photo_id_verified")
        val photoIdVerified: Boolean?,
        @Json(name = "profile_photo_url")
        val profilePhotoUrl: String?,
        @Json(name = "status")
        val status: String?
    ) : Parcelable {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present).
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        /**
         * The write order must match the constructor's read order exactly: bio, confirmedAt,
         * deleted, firstName, id, isHost, lastName, phoneVerified, photoIdVerified,
         * profilePhotoUrl, status. Moving any field on one side shifts every later read. For
         * example, deleted = true is written as 1 then 1, and null is written as a single 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bio)
            parcel.writeString(confirmedAt)
            if (deleted == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (deleted) 1 else 0)
            }
            parcel.writeString(firstName)
            // The int id gets the same presence flag, so id = 42 is written as 1, 42 and read back
            // as 42, while null is written as 0 and reads back as null.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (isHost == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isHost) 1 else 0)
            }
            parcel.writeString(lastName)
            if (phoneVerified == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (phoneVerified) 1 else 0)
            }
            if (photoIdVerified == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (photoIdVerified) 1 else 0)
            }
            parcel.writeString(profilePhotoUrl)
            parcel.writeString(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OtherUser> {
                override fun createFromParcel(parcel: Parcel): OtherUser {
                    return OtherUser(parcel)
                }

                override fun newArray(size: Int): Array<OtherUser?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Reads in the order writeToParcel wrote: the user, then the sections block, then success.
     * User is resolved with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<User>(ConversationBookingGroupSectionsListResponse::class.java.classLoader),
        if (parcel.readInt() == 0) null else {
            // The size comes after the presence flag. Two sections arrive as 1, 2 followed by two
            // section payloads. An empty list arrives as 1, 0 and is rebuilt as empty, not null.
            val size = parcel.readInt()
            ArrayList<BookingGroupsSection>(size).apply {
                // Sections are written with no class marker, so they are read straight through
                // BookingGroupsSection.CREATOR. Each section's read must use up exactly what its
                // writeToParcel wrote, or every later field is misaligned.
                repeat(size) { add(BookingGroupsSection.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name along with the data, and that name is what lets
        // readParcelable in the constructor rebuild the User.
        parcel.writeParcelable(otherUser, flags)
        if (bookingGroupsSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookingGroupsSections.size)
            for (section in bookingGroupsSections) {
                section.writeToParcel(parcel, flags)
            }
        }
        // success = false is written as 1, 0, and null is written as just 0. This matches the
        // check in the constructor.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConversationBookingGroupSectionsListResponse> {
            override fun createFromParcel(parcel: Parcel): ConversationBookingGroupSectionsListResponse {
                return ConversationBookingGroupSectionsListResponse(parcel)
            }

            override fun newArray(size: Int): Array<ConversationBookingGroupSectionsListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Converts between JSON objects and ConversationBookingGroupSectionsListResponse.OtherUser using
 * Moshi's streaming reader and writer. All eleven properties are nullable, so fromJson accepts an
 * object with any subset of the known keys, leaves absent ones null, and never fails for a missing
 * field. Three delegate adapters, one per value type, are shared by every property of that type.
 * fromJson finds keys through the options table, while toJson writes all eleven names itself in
 * the same order.
 */
package com.gardarel.repositories.network.bff.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConversationBookingGroupSectionsListResponse_OtherUserJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationBookingGroupSectionsListResponse.OtherUser>() {

    /**
     * The order of keys here sets the index selectName returns, so "bio" is 0 and "status" is 10.
     * The when branches in fromJson depend on this order, and inserting a key shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bio",
        "confirmed_at", "deleted", "first_name", "id", "is_host", "last_name", "phone_verified",
        "photo_id_verified", "profile_photo_url", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bio")

    /**
     * Uses the boxed Boolean type rather than the primitive, so a JSON null reads back as null
     * instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    /**
     * Boxed Integer for the same reason, letting "id" be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Capacity 76 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 54 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("ConversationBookingGroupSectionsListResponse.OtherUser")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationBookingGroupSectionsListResponse.OtherUser {
        var bio: String? = null
        var confirmedAt: String? = null
        var deleted: Boolean? = null
        var firstName: String? = null
        var id: Int? = null
        var isHost: Boolean? = null
        var lastName: String? = null
        var phoneVerified: Boolean? = null
        var photoIdVerified: Boolean? = null
        var profilePhotoUrl: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a key not in options; both the name and its whole
                    // value, nested or not, are skipped so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> bio = nullableStringAdapter.fromJson(reader)
                1 -> confirmedAt = nullableStringAdapter.fromJson(reader)
                2 -> deleted = nullableBooleanAdapter.fromJson(reader)
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> id = nullableIntAdapter.fromJson(reader)
                5 -> isHost = nullableBooleanAdapter.fromJson(reader)
                6 -> lastName = nullableStringAdapter.fromJson(reader)
                7 -> phoneVerified = nullableBooleanAdapter.fromJson(reader)
                8 -> photoIdVerified = nullableBooleanAdapter.fromJson(reader)
                9 -> profilePhotoUrl = nullableStringAdapter.fromJson(reader)
                10 -> status = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every argument may be null, so an empty object {} yields an OtherUser with all fields
        // null.
        return ConversationBookingGroupSectionsListResponse.OtherUser(
            bio = bio,
            confirmedAt = confirmedAt,
            deleted = deleted,
            firstName = firstName,
            id = id,
            isHost = isHost,
            lastName = lastName,
            phoneVerified = phoneVerified,
            photoIdVerified = photoIdVerified,
            profilePhotoUrl = profilePhotoUrl,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationBookingGroupSectionsListResponse.OtherUser?) {
        if (value_ == null) {
            // A null top-level value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null; whether that null appears in the
        // output depends on the writer's null-serialization setting.
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value_.bio)
        writer.name("confirmed_at")
        nullableStringAdapter.toJson(writer, value_.confirmedAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("is_host")
        nullableBooleanAdapter.toJson(writer, value_.isHost)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("phone_verified")
        nullableBooleanAdapter.toJson(writer, value_.phoneVerified)
        writer.name("photo_id_verified")
        nullableBooleanAdapter.toJson(writer, value_.photoIdVerified)
        writer.name("profile_photo_url")
        nullableStringAdapter.toJson(writer, value_.profilePhotoUrl)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}

/*
 * Converts conversation participants between JSON objects and
 * InboxDataPage.ConversationItem.ConversationUser using Moshi. fromJson reads keys through the
 * options table into local variables. A JSON null for id, first_name or last_name is rejected when
 * it is read, and a missing one after the object ends. Because no defaults mask is tracked, the
 * constructor is called directly. toJson writes the five keys in a fixed order through the same
 * delegate adapters.
 */
package com.gardarel.repositories.network.chat.inbox

import com.gardarel.android.notification.StringTable
import com.gardarel.models.Photo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.DismissRequestHandler

class InboxDataPage_ConversationItem_ConversationUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxDataPage.ConversationItem.ConversationUser>() {
    /**
     * Positions here match the when branches in fromJson, from id at 0 to profile_photo at 4; any
     * other key gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "first_name",
        "last_name",
        "admin_title",
        "profile_photo"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * A non-null String adapter shared by first_name and last_name, both of which are required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * The nullable counterpart, used only for admin_title, which may be absent or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adminTitle")

    private val nullablePhotoAdapter: JsonAdapter<Photo?> =
        moshi.adapter(Photo::class.java, emptySet(), "profilePhoto")

    override fun toString(): String = StringTable.get(69, "GeneratedJsonAdapter(InboxDataPage.ConversationItem.ConversationUser)")

    /**
     * Required keys are checked in the order id, first_name, last_name. For example, an object
     * with none of them reports only the missing id.
     */
    override fun fromJson(reader: JsonReader): InboxDataPage.ConversationItem.ConversationUser {
        var userId: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var adminTitle: String? = null
        var profilePhoto: Photo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw DismissRequestHandler.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw DismissRequestHandler.unexpectedNull("firstName", "first_name", reader)
                    }
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw DismissRequestHandler.unexpectedNull("lastName", "last_name", reader)
                    }
                }
                // admin_title and profile_photo stay null whether they are absent or explicitly
                // null; the constructor receives null either way.
                3 -> adminTitle = nullableStringAdapter.fromJson(reader)
                4 -> profilePhoto = nullablePhotoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, so the whole object has been consumed before a
        // missing-key error is thrown.
        if (userId == null) {
            throw DismissRequestHandler.missingProperty("id", "id", reader)
        }
        if (firstName == null) {
            throw DismissRequestHandler.missingProperty("firstName", "first_name", reader)
        }
        if (lastName == null) {
            throw DismissRequestHandler.missingProperty("lastName", "last_name", reader)
        }
        return InboxDataPage.ConversationItem.ConversationUser(
            userId,
            firstName,
            lastName,
            adminTitle,
            profilePhoto
        )
    }

    /**
     * Writes id first and profile_photo last, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: InboxDataPage.ConversationItem.ConversationUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("admin_title")
        nullableStringAdapter.toJson(writer, value_.adminTitle)
        writer.name("profile_photo")
        nullablePhotoAdapter.toJson(writer, value_.profilePhoto)
        writer.endObject()
    }
}

/*
 * Converts UserCorrespondentInfo to and from a JSON object with snake_case keys, using Moshi. The
 * adapters for Int, nullable String and nullable Boolean are fetched once from the Moshi instance,
 * and each field is read or written through one of them. fromJson accepts keys in any order by
 * matching them by index against options. It skips keys it does not know and requires only "id".
 * toJson writes all eleven keys in a fixed order and passes null values straight to the nullable
 * adapters.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserCorrespondentInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserCorrespondentInfo>() {
    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the when branches in fromJson. For example, "archived" is index 6, which fills
     * conversationArchivedForUser.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name",
            "last_name", "display_name", "in_current_user_org", "profile_photo_url", "archived",
            "archivable", "deleted", "can_send_photos", "admin_title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            kotlin.collections.emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "firstName")

    /**
     * javaObjectType selects java.lang.Boolean rather than primitive boolean, so this adapter can
     * hand back null for a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            kotlin.collections.emptySet(), "inCurrentUserOrg")

    override fun fromJson(reader: JsonReader): UserCorrespondentInfo {
        reader.beginObject()
        // Every field starts as null so the code can tell a key that never appeared from one that
        // was read. Only id is checked after the loop; the rest may stay null.
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var displayName: String? = null
        var inCurrentUserOrg: Boolean? = null
        var profilePhotoUrl: String? = null
        var conversationArchivedForUser: Boolean? = null
        var userCanArchiveConversation: Boolean? = null
        var deleted: Boolean? = null
        var canSendPhotos: Boolean? = null
        var adminTitle: String? = null
        // If a key repeats, the later value wins, because each branch simply reassigns its
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options yields -1. Both its name and its value are dropped so
                    // the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // A JSON null under "id" fails here at once instead of leaving id unset.
                        throw Util.unexpectedNull("id",
                                "id", reader)
                    }
                }
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> displayName = nullableStringAdapter.fromJson(reader)
                4 -> inCurrentUserOrg = nullableBooleanAdapter.fromJson(reader)
                5 -> profilePhotoUrl = nullableStringAdapter.fromJson(reader)
                // The JSON names differ from the Kotlin names: "archived" goes to
                // conversationArchivedForUser and "archivable" goes to userCanArchiveConversation.
                6 -> conversationArchivedForUser = nullableBooleanAdapter.fromJson(reader)
                7 -> userCanArchiveConversation = nullableBooleanAdapter.fromJson(reader)
                8 -> deleted = nullableBooleanAdapter.fromJson(reader)
                9 -> canSendPhotos = nullableBooleanAdapter.fromJson(reader)
                10 -> adminTitle = nullableStringAdapter.fromJson(reader)
            }
        }
        // The loop ends when hasNext sees the closing brace, and endObject then consumes it.
        reader.endObject()
        // This is reached when "id" never appeared. For example, {"first_name":"A"} throws here,
        // while every other missing key just stays null.
        if (id == null) {
            throw Util.missingProperty("id",
                    "id", reader)
        }
        // The arguments are positional and follow the constructor's parameter order. After the
        // check above, id is smart-cast to a non-null Int.
        return UserCorrespondentInfo(id, firstName, lastName, displayName, inCurrentUserOrg,
                profilePhotoUrl, conversationArchivedForUser, userCanArchiveConversation, deleted,
                canSendPhotos, adminTitle)
    }

    override fun toJson(writer: JsonWriter, value_: UserCorrespondentInfo?): Unit {
        if (value_ == null) {
            throw kotlin.NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. The "id" value comes from the userId
        // property.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("in_current_user_org")
        nullableBooleanAdapter.toJson(writer, value_.inCurrentUserOrg)
        writer.name("profile_photo_url")
        nullableStringAdapter.toJson(writer, value_.profilePhotoUrl)
        writer.name("archived")
        nullableBooleanAdapter.toJson(writer, value_.conversationArchivedForUser)
        writer.name("archivable")
        nullableBooleanAdapter.toJson(writer, value_.userCanArchiveConversation)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("can_send_photos")
        nullableBooleanAdapter.toJson(writer, value_.canSendPhotos)
        writer.name("admin_title")
        nullableStringAdapter.toJson(writer, value_.adminTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserCorrespondentInfo)"
}

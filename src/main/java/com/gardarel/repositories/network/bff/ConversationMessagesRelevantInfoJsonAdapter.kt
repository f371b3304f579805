/*
 * Converts ConversationMessagesRelevantInfo to and from a JSON object keyed current_user,
 * other_users, organization_info and default_response, with each value handled by a field adapter
 * fetched from moshi when this adapter is built. Only other_users is required: fromJson throws if
 * it is absent or null, while the other three fields fall back to null. Unknown keys are skipped,
 * and toJson writes all four names in a fixed order.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ConversationMessagesRelevantInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConversationMessagesRelevantInfo>() {
    /**
     * The index of each name here must match the 0 to 3 branches in fromJson.
     */
    private val options =
        JsonReader.Options.of(
            "current_user",
            "other_users",
            "organization_info",
            "default_response",
        )

    private val nullableUserCorrespondentInfoAdapter =
        moshi.adapter<UserCorrespondentInfo?>(UserCorrespondentInfo::class.java, emptySet(), "currentUser")
    /**
     * The parameterized List type lets moshi decode each array element as UserCorrespondentInfo.
     */
    private val listOfUserCorrespondentInfoAdapter =
        moshi.adapter<List<UserCorrespondentInfo>>(
            Types.newParameterizedType(List::class.java, UserCorrespondentInfo::class.java),
            emptySet(),
            "otherUsers",
        )
    private val nullableConversationOrganizationInfoAdapter =
        moshi.adapter<ConversationOrganizationInfo?>(ConversationOrganizationInfo::class.java, emptySet(), "organizationInfo")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "defaultResponseText")

    override fun fromJson(reader: JsonReader): ConversationMessagesRelevantInfo {
        var currentUser: UserCorrespondentInfo? = null
        // Held as nullable only to detect a missing key; the constructed object always receives a
        // non-null list.
        var otherUsers: List<UserCorrespondentInfo>? = null
        var organizationInfo: ConversationOrganizationInfo? = null
        var defaultResponseText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> currentUser = nullableUserCorrespondentInfoAdapter.fromJson(reader)
                // An explicit null for other_users fails at once with unexpectedNull, which names
                // both the Kotlin property and the JSON key; an empty array is accepted.
                1 ->
                    otherUsers =
                        listOfUserCorrespondentInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "otherUsers",
                                "other_users",
                                reader,
                            )
                2 -> organizationInfo = nullableConversationOrganizationInfoAdapter.fromJson(reader)
                3 -> defaultResponseText = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The missing-key check runs only after the whole object is read, so {"foo": 1} ends in
        // missingProperty for otherUsers, while {"other_users": []} yields an object with an empty
        // list and every other field null.
        return ConversationMessagesRelevantInfo(
            currentUser = currentUser,
            otherUsers = otherUsers ?: throw Util.missingProperty("otherUsers", "other_users", reader),
            organizationInfo = organizationInfo,
            defaultResponseText = defaultResponseText,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConversationMessagesRelevantInfo?,
    ) {
        if (value == null) {
            // Writing a null root throws; wrap the adapter with nullSafe to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_user")
        nullableUserCorrespondentInfoAdapter.toJson(writer, value.currentUser)
        writer.name("other_users")
        listOfUserCorrespondentInfoAdapter.toJson(writer, value.otherUsers)
        writer.name("organization_info")
        nullableConversationOrganizationInfoAdapter.toJson(writer, value.organizationInfo)
        writer.name("default_response")
        nullableStringAdapter.toJson(writer, value.defaultResponseText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversationMessagesRelevantInfo)"
}

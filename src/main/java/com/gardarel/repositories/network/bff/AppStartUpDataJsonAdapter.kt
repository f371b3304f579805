/*
 * Reads and writes AppStartUpData as a JSON object with the keys user, user_metadata, prompts and
 * host_destination. The constructor asks moshi once for one adapter per field type, and fromJson
 * and toJson hand each value to those adapters. Every field is optional: an absent key keeps its
 * null starting value, and unknown keys are skipped rather than rejected.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppStartUpDataJsonAdapter(moshi: Moshi) : JsonAdapter<AppStartUpData>() {
    /**
     * The position of each name sets the index selectName returns, so the branches 0 to 3 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "user_metadata", "prompts", "host_destination")
    private val nullableUserAdapter: JsonAdapter<User?>
    private val nullableListOfUserMetadataItemAdapter: JsonAdapter<List<UserMetadataItem>?>
    private val nullableListOfStartUpPromptDataAdapter: JsonAdapter<List<StartUpPromptData>?>
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        val emptySet: Set<Annotation> = emptySet()
        this.nullableUserAdapter = moshi.adapter(User::class.java, emptySet, "user")
        // A parameterized List type carries the element class, so moshi can resolve an adapter
        // that decodes each item as UserMetadataItem.
        val userMetadataType = Types.newParameterizedType(List::class.java, UserMetadataItem::class.java)
        this.nullableListOfUserMetadataItemAdapter = moshi.adapter(userMetadataType, emptySet, "userMetadata")
        val promptsType = Types.newParameterizedType(List::class.java, StartUpPromptData::class.java)
        this.nullableListOfStartUpPromptDataAdapter = moshi.adapter(promptsType, emptySet, "prompts")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "hostDestination")
    }

    override fun fromJson(reader: JsonReader): AppStartUpData {
        var user: User? = null
        var userMetadata: List<UserMetadataItem>? = null
        var prompts: List<StartUpPromptData>? = null
        var hostDestination: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is assigned twice, so its last occurrence wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unmatched key, both its name and its value are consumed so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> user = this.nullableUserAdapter.fromJson(reader)
                1 -> userMetadata = this.nullableListOfUserMetadataItemAdapter.fromJson(reader)
                2 -> prompts = this.nullableListOfStartUpPromptDataAdapter.fromJson(reader)
                3 -> hostDestination = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AppStartUpData(user, userMetadata, prompts, hostDestination)
    }

    override fun toJson(writer: JsonWriter, value: AppStartUpData?) {
        // Only a non-null object can be written; a caller that needs to write null must wrap this
        // adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        this.nullableUserAdapter.toJson(writer, value.user)
        writer.name("user_metadata")
        this.nullableListOfUserMetadataItemAdapter.toJson(writer, value.userMetadata)
        writer.name("prompts")
        this.nullableListOfStartUpPromptDataAdapter.toJson(writer, value.prompts)
        writer.name("host_destination")
        this.nullableStringAdapter.toJson(writer, value.hostDestination)
        writer.endObject()
    }

    /**
     * The 36 passed to buildString is the exact length of the text appended.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(AppStartUpData)") }
}

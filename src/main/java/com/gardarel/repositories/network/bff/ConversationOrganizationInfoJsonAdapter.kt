/*
 * Converts ConversationOrganizationInfo to and from a JSON object with the keys organization_id,
 * name and photo. Each value is handed to a nullable adapter that is obtained from the supplied
 * Moshi at construction. fromJson accepts the keys in any order and builds the object after the
 * closing brace. toJson always writes all three keys in the same order and passes even null values
 * on to the delegate adapters.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.models.Photo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConversationOrganizationInfoJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ConversationOrganizationInfo>() {

    /**
     * The index order must match the when branches in fromJson: 0 is organization_id, 1 is name
     * and 2 is photo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organization_id", "name", "photo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(), "photo")

    override fun fromJson(reader: JsonReader): ConversationOrganizationInfo? {
        reader.beginObject()
        // A key that is missing from the JSON leaves its variable null, so that field of the
        // result is null.
        var id: Int? = null
        var name: String? = null
        var photo: Photo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for any key not in options, and both the name and the
                    // value are skipped, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> photo = nullablePhotoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ConversationOrganizationInfo(
            id = id,
            name = name,
            photo = photo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationOrganizationInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("organization_id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("photo")
        nullablePhotoAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 50) {
        append("GeneratedJsonAdapter(")
        append("ConversationOrganizationInfo")
        append(')')
    }
}

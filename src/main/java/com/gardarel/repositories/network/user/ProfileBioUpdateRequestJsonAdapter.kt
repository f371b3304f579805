/*
 * Reads and writes ProfileBioUpdateRequest as a JSON object with three required string members:
 * bio, work and school. One string adapter serves all three. The loop fills local variables as
 * names arrive, in any order. The request is built only after the whole object has been read, so
 * every member must have appeared by then.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileBioUpdateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileBioUpdateRequest>() {
    /**
     * selectName returns 0, 1 and 2 in this order, so any change to the order here must also
     * change the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bio", "work", "school")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "bio")

    override fun fromJson(reader: JsonReader): ProfileBioUpdateRequest {
        reader.beginObject()
        var bio: String? = null
        var work: String? = null
        var school: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A member given as JSON null throws instead of being treated as absent, and a
                // repeated member keeps its last value.
                0 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio",
                        "bio", reader)
                1 -> work = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("work",
                        "work", reader)
                2 -> school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school",
                        "school", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"bio":"a","work":"b"}, school is still null here, and the missing-property
        // error names it.
        return ProfileBioUpdateRequest(
            bio = bio ?: throw Util.missingProperty("bio", "bio", reader),
            work = work ?: throw Util.missingProperty("work", "work", reader),
            school = school ?: throw Util.missingProperty("school", "school", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileBioUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bio")
        stringAdapter.toJson(writer, value_.bio)
        writer.name("work")
        stringAdapter.toJson(writer, value_.work)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProfileBioUpdateRequest").append(')')
    }
}

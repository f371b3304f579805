/*
 * Maps PublicInfoRequest to and from a JSON object of five required strings, turning first_name
 * and last_name into the property names. Parsing collects each member into a nullable local and
 * ignores unknown keys. It checks for absent members only after endObject. Writing emits all five
 * members in a fixed order.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublicInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicInfoRequest>() {
    /**
     * Each key's position here is the number selectName returns, so first_name is 0 and school is
     * 4, as in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "bio",
            "work", "school")

    /**
     * Reused for all five members.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    override fun fromJson(reader: JsonReader): PublicInfoRequest {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var bio: String? = null
        var work: String? = null
        var school: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report both the property name and the JSON key, such as lastName and
                // last_name. A JSON null fails here at once.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                2 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio", "bio", reader)
                3 -> work = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("work", "work", reader)
                4 -> school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school", "school", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicated key leaves its last value, and a key never seen leaves null, which throws
        // here.
        return PublicInfoRequest(
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            bio = bio ?: throw Util.missingProperty("bio", "bio", reader),
            work = work ?: throw Util.missingProperty("work", "work", reader),
            school = school ?: throw Util.missingProperty("school", "school", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublicInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("bio")
        stringAdapter.toJson(writer, value_.bio)
        writer.name("work")
        stringAdapter.toJson(writer, value_.work)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PublicInfoRequest").append(')')
    }
}

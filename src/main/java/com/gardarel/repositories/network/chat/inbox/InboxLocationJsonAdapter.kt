/*
 * Converts InboxLocation to and from a JSON object with name and address keys, using one nullable
 * String adapter for both. fromJson skips any other key and never fails on a missing one, because
 * both properties are nullable. toJson writes both keys in a fixed order.
 */
package com.gardarel.repositories.network.chat.inbox

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InboxLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "address")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "name")

    override fun toString(): String = StringTable.get(35, "GeneratedJsonAdapter(InboxLocation)")

    /**
     * An empty object {} gives InboxLocation(null, null), and a repeated key keeps the last value
     * read.
     */
    override fun fromJson(reader: JsonReader): InboxLocation {
        var name: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> address = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InboxLocation(
            name,
            address
        )
    }

    /**
     * Both keys are passed to the writer even when their values are null; the writer's
     * serializeNulls setting decides whether null values appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: InboxLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}

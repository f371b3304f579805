/*
 * Maps RichMessageReactionResponse to and from a JSON object with two optional fields. It hands
 * "rich_message" to the RichMessage adapter and "error" to a String adapter. Reading loops over
 * the object's names, fills whichever of the two appear and skips the rest, so an empty object
 * gives both fields as null. Writing emits both names in a fixed order.
 */
package com.gardarel.repositories.network

import com.gardarel.repositories.network.chat.RichMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RichMessageReactionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RichMessageReactionResponse>() {
    /**
     * The option order sets the switch below, with 0 for "rich_message" and 1 for "error";
     * reordering these strings means swapping the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rich_message", "error")

    /**
     * The third argument names the Kotlin property, message, which differs from the JSON key
     * rich_message.
     */
    private val nullableRichMessageAdapter: JsonAdapter<RichMessage?> =
        moshi.adapter(RichMessage::class.java, emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): RichMessageReactionResponse {
        var message: RichMessage? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = nullableRichMessageAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RichMessageReactionResponse(
            message = message,
            error = error,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RichMessageReactionResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rich_message")
        nullableRichMessageAdapter.toJson(writer, value.message)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMessageReactionResponse)"
}

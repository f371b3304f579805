/*
 * Reads and writes one entry of the failed list as JSON, following the same index-and-delegate
 * pattern as the response adapter. One String delegate serves both message and
 * client_reference_id, and one Boolean delegate serves the three flags. The input object is handed
 * to the Input adapter. So an input lacking content makes this whole entry fail, and with it the
 * surrounding parse.
 */
package com.gardarel.repositories.network.chat

import com.gardarel.repositories.network.chat.RichMessagesPostResponse.RichMessagesFailedMessageInfo
import com.gardarel.repositories.network.chat.RichMessagesPostResponse.RichMessagesFailedMessageInfo.Input
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichMessagesPostResponse_RichMessagesFailedMessageInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RichMessagesFailedMessageInfo>() {
    /**
     * Index order here decides which when branch in fromJson receives each value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "input", "message", "phone_number", "disintermediation",
            "profane", "client_reference_id",
        )

    private val nullableInputAdapter: JsonAdapter<Input?>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        val emptySet: Set<Annotation> = emptySet()
        // Resolved through Moshi, so this reaches the Input adapter. Moshi wraps class adapters
        // null-safe, which lets "input": null become null.
        this.nullableInputAdapter = moshi.adapter<Input?>(Input::class.java, emptySet, "input")
        // Requested once for String and reused for client_reference_id; "message" is only the
        // label used in error messages.
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "message")
        this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "phoneNumber")
    }

    /**
     * No field is required here. Absent keys stay null, so {} yields an entry whose six properties
     * are all null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RichMessagesFailedMessageInfo? {
        reader.beginObject()
        var input: Input? = null
        var message: String? = null
        var phoneNumber: Boolean? = null
        var disintermediation: Boolean? = null
        var profane: Boolean? = null
        var clientReferenceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> input = this.nullableInputAdapter.fromJson(reader)
                1 -> message = this.nullableStringAdapter.fromJson(reader)
                2 -> phoneNumber = this.nullableBooleanAdapter.fromJson(reader)
                3 -> disintermediation = this.nullableBooleanAdapter.fromJson(reader)
                4 -> profane = this.nullableBooleanAdapter.fromJson(reader)
                5 -> clientReferenceId = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RichMessagesFailedMessageInfo(
            input, message, phoneNumber, disintermediation, profane,
            clientReferenceId
        )
    }

    /**
     * Throws on a null entry; otherwise writes all six keys in options order.
     */
    override fun toJson(writer: JsonWriter, value_: RichMessagesFailedMessageInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("input")
        this.nullableInputAdapter.toJson(writer, value_.input)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("phone_number")
        this.nullableBooleanAdapter.toJson(writer, value_.phoneNumber)
        writer.name("disintermediation")
        this.nullableBooleanAdapter.toJson(writer, value_.disintermediation)
        writer.name("profane")
        this.nullableBooleanAdapter.toJson(writer, value_.profane)
        writer.name("client_reference_id")
        this.nullableStringAdapter.toJson(writer, value_.clientReferenceId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RichMessagesPostResponse.RichMessagesFailedMessageInfo)"
    }
}

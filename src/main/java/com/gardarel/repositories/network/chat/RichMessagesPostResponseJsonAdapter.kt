/*
 * Reads and writes RichMessagesPostResponse as JSON with Moshi. The constructor fetches one
 * delegate adapter per property type from the Moshi instance. fromJson walks the object's keys,
 * turns each key into an index through options and hands its value to the matching delegate, then
 * builds the response from whatever it found. toJson writes the six keys in a fixed order. The
 * Boolean delegate is shared by all three flag properties.
 */
package com.gardarel.repositories.network.chat

import com.gardarel.repositories.network.chat.RichMessagesPostResponse.RichMessagesFailedMessageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class RichMessagesPostResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RichMessagesPostResponse>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "failed", "phone_number", "disintermediation", "profane",
            "succeeded", "responseCode",
        )

    private val nullableListOfRichMessagesFailedMessageInfoAdapter:
        JsonAdapter<List<RichMessagesFailedMessageInfo>?>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    private val nullableListOfRichMessageAdapter: JsonAdapter<List<RichMessage>?>

    private val nullableIntAdapter: JsonAdapter<Int?>

    init {
        // Builds the type List<RichMessagesFailedMessageInfo> so Moshi can find an adapter for the
        // list elements, which resolves to
        // RichMessagesPostResponse_RichMessagesFailedMessageInfoJsonAdapter.
        val types: ParameterizedType =
            Types.newParameterizedType(List::class.java, RichMessagesFailedMessageInfo::class.java)
        val emptySet: Set<Annotation> = emptySet()
        this.nullableListOfRichMessagesFailedMessageInfoAdapter = moshi.adapter<List<RichMessagesFailedMessageInfo>?>(types, emptySet, "failedMessageInfoList")
            
        // javaObjectType asks for the boxed Boolean rather than the primitive, so a JSON null can
        // come back as null. The trailing name only labels Moshi's error messages.
        this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "phoneNumber")
            
        this.nullableListOfRichMessageAdapter = moshi.adapter<List<RichMessage>?>(Types.newParameterizedType(List::class.java, RichMessage::class.java), emptySet, "succeededMessages")
            
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet, "responseCode")
            
    }

    /**
     * Every property is nullable, so absent keys simply stay null and no missing-property check is
     * needed. For example, {} gives a response with all six values null. A key seen twice keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): RichMessagesPostResponse? {
        reader.beginObject()
        var failedMessageInfoList: List<RichMessagesFailedMessageInfo>? = null
        var phoneNumber: Boolean? = null
        var disintermediation: Boolean? = null
        var profane: Boolean? = null
        var succeededMessages: List<RichMessage>? = null
        var responseCode: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> failedMessageInfoList = this.nullableListOfRichMessagesFailedMessageInfoAdapter.fromJson(reader)
                1 -> phoneNumber = this.nullableBooleanAdapter.fromJson(reader)
                2 -> disintermediation = this.nullableBooleanAdapter.fromJson(reader)
                3 -> profane = this.nullableBooleanAdapter.fromJson(reader)
                4 -> succeededMessages = this.nullableListOfRichMessageAdapter.fromJson(reader)
                5 -> responseCode = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RichMessagesPostResponse(
            failedMessageInfoList,
            phoneNumber,
            disintermediation,
            profane,
            succeededMessages,
            responseCode
        )
    }

    /**
     * Throws on a null response instead of writing null. Null properties go through their
     * delegates, and whether they appear as JSON null or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RichMessagesPostResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("failed")
        this.nullableListOfRichMessagesFailedMessageInfoAdapter.toJson(writer, value_.failedMessageInfoList)
        writer.name("phone_number")
        this.nullableBooleanAdapter.toJson(writer, value_.phoneNumber)
        writer.name("disintermediation")
        this.nullableBooleanAdapter.toJson(writer, value_.disintermediation)
        writer.name("profane")
        this.nullableBooleanAdapter.toJson(writer, value_.profane)
        writer.name("succeeded")
        this.nullableListOfRichMessageAdapter.toJson(writer, value_.succeededMessages)
        writer.name("responseCode")
        this.nullableIntAdapter.toJson(writer, value_.responseCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RichMessagesPostResponse)"
    }
}

/*
 * Maps a RichMessage to and from a JSON object of eighteen keys using Moshi. Nested payloads such
 * as text, photo, review and metadata go to adapters obtained from the same Moshi instance.
 * fromJson collects each field into a local and clears one bit of mask0 per key seen. It then
 * calls the primary constructor when all eighteen keys appeared, or otherwise a reflected
 * default-argument constructor cached in constructorRef. toJson writes every key in the order of
 * options. idempotency_key is the only field read with a non-null adapter, so a JSON null there
 * fails the whole parse.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RichMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RichMessage>() {
    /**
     * This index order is the contract for fromJson: position n is handled by branch n and clears
     * bit n of mask0. Inserting a key in the middle therefore means shifting every later branch
     * and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "idempotency_key", "conversation_id", "client_reference_id",
        "message_type", "order_timestamp", "sender_id", "show_sent_at", "automated",
        "show_disintermediation_warning", "text", "photo", "listing_inquiry", "system", "timestamp", "review",
        "read_receipt", "metadata", "message_id"
    )
    /**
     * Each adapter is looked up once, at construction. nullableIntAdapter and
     * nullableStringAdapter are each shared by several fields of the same type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "idempotencyKey")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "conversationId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clientReferenceId")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "orderTimestampSec")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showSentAt")
    /**
     * The nested message types must be adaptable by the Moshi passed in; otherwise building this
     * adapter fails.
     */
    private val nullableRichTextMessageAdapter: JsonAdapter<RichTextMessage?> =
        moshi.adapter(RichTextMessage::class.java, emptySet(), "richTextMessageData")
    private val nullableRichPhotoMessageAdapter: JsonAdapter<RichPhotoMessage?> =
        moshi.adapter(RichPhotoMessage::class.java, emptySet(), "richPhotoMessageData")
    private val nullableRichListingInquiryMessageAdapter: JsonAdapter<RichListingInquiryMessage?> =
        moshi.adapter(
            RichListingInquiryMessage::class.java, emptySet(),
            "richListingInquiryMessageData"
        )
    private val nullableRichSystemMessageAdapter: JsonAdapter<RichSystemMessage?> =
        moshi.adapter(RichSystemMessage::class.java, emptySet(), "richSystemMessageData")
    private val nullableRichTimeStampMessageAdapter: JsonAdapter<RichTimeStampMessage?> =
        moshi.adapter(RichTimeStampMessage::class.java, emptySet(), "richTimestampMessageData")
    private val nullableRichReviewMessageAdapter: JsonAdapter<RichReviewMessage?> =
        moshi.adapter(RichReviewMessage::class.java, emptySet(), "richReviewMessageData")
    private val nullableReadReceiptDataAdapter: JsonAdapter<ReadReceiptData?> =
        moshi.adapter(ReadReceiptData::class.java, emptySet(), "readReceiptData")
    private val nullableRichMessageMetadataAdapter: JsonAdapter<RichMessageMetadata?> =
        moshi.adapter(RichMessageMetadata::class.java, emptySet(), "metadata")

    /**
     * Holds the default-argument constructor after its first reflective lookup, so later partial
     * inputs skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<RichMessage>? = null

    override fun fromJson(reader: JsonReader): RichMessage {
        // The reader must be positioned at an object; beginObject throws if the next token is
        // anything else.
        reader.beginObject()
        var idempotencyKey: String? = null
        var conversationId: Int? = null
        var clientReferenceId: String? = null
        var mMessageType: String? = null
        var orderTimestampSec: Double? = null
        var senderId: Int? = null
        var showSentAt: Boolean? = null
        var automated: Boolean? = null
        var showDisintermediationWarning: Boolean? = null
        var richTextMessageData: RichTextMessage? = null
        var richPhotoMessageData: RichPhotoMessage? = null
        var richListingInquiryMessageData: RichListingInquiryMessage? = null
        var richSystemMessageData: RichSystemMessage? = null
        var richTimestampMessageData: RichTimeStampMessage? = null
        var richReviewMessageData: RichReviewMessage? = null
        var readReceiptData: ReadReceiptData? = null
        var metadata: RichMessageMetadata? = null
        var messageId: Int? = null
        // Starts with all 32 bits set, but only bits 0 to 17 map to keys. A key clears its bit
        // whenever it appears, even with a null value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, nested
                    // objects included, so extra keys never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike every other field, a JSON null here throws a JsonDataException naming
                    // both the property and the JSON key. An absent key instead just leaves bit 0
                    // set.
                    idempotencyKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "idempotencyKey", "idempotency_key", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    conversationId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    clientReferenceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    mMessageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // The value is read as a Double into orderTimestampSec with no unit
                    // conversion.
                    orderTimestampSec = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    senderId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    showSentAt = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    automated = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    showDisintermediationWarning = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    richTextMessageData = nullableRichTextMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    richPhotoMessageData = nullableRichPhotoMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    richListingInquiryMessageData = nullableRichListingInquiryMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    richSystemMessageData = nullableRichSystemMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    richTimestampMessageData = nullableRichTimeStampMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    richReviewMessageData = nullableRichReviewMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    readReceiptData = nullableReadReceiptDataAdapter.fromJson(reader)
                    // This clears a bit like the branches above, written as a constant: -32769 is
                    // the inverse of 32768, which is bit 15. The next two branches clear bits 16
                    // and 17 the same way.
                    mask0 = mask0 and -32769
                }
                16 -> {
                    metadata = nullableRichMessageMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    messageId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
            }
        }
        reader.endObject()
        // -262144 equals -1 with the low 18 bits cleared, so this holds only when all eighteen
        // keys appeared. That also means idempotencyKey was set through the non-null adapter,
        // which is why the cast below succeeds.
        if (mask0 == -262144) {
            return RichMessage(
                idempotencyKey as String,
                conversationId,
                clientReferenceId,
                mMessageType,
                orderTimestampSec,
                senderId,
                showSentAt,
                automated,
                showDisintermediationWarning,
                richTextMessageData,
                richPhotoMessageData,
                richListingInquiryMessageData,
                richSystemMessageData,
                richTimestampMessageData,
                richReviewMessageData,
                readReceiptData,
                metadata,
                messageId
            )
        }
        // Reached when any key was missing. The parameter list mirrors RichMessage's eighteen
        // properties in declaration order, followed by the int mask and the marker. Any mismatch
        // makes getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<RichMessage> = this.constructorRef ?: RichMessage::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                RichTextMessage::class.java,
                RichPhotoMessage::class.java,
                RichListingInquiryMessage::class.java,
                RichSystemMessage::class.java,
                RichTimeStampMessage::class.java,
                RichReviewMessage::class.java,
                ReadReceiptData::class.java,
                RichMessageMetadata::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // Bits still set in mask0 tell the constructor which parameters take their declared
        // defaults, so the nulls held for absent keys are not used there. Example: input missing
        // only message_id ends with mask0 at -131072, which has bit 17 set, so only messageId gets
        // its default.
        return localConstructor.newInstance(
            idempotencyKey,
            conversationId,
            clientReferenceId,
            mMessageType,
            orderTimestampSec,
            senderId,
            showSentAt,
            automated,
            showDisintermediationWarning,
            richTextMessageData,
            richPhotoMessageData,
            richListingInquiryMessageData,
            richSystemMessageData,
            richTimestampMessageData,
            richReviewMessageData,
            readReceiptData,
            metadata,
            messageId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RichMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null. Whether null values actually appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("idempotency_key")
        // idempotencyKey goes through the non-null adapter, matching the read side.
        stringAdapter.toJson(writer, value_.idempotencyKey)
        writer.name("conversation_id")
        nullableIntAdapter.toJson(writer, value_.conversationId)
        writer.name("client_reference_id")
        nullableStringAdapter.toJson(writer, value_.clientReferenceId)
        writer.name("message_type")
        nullableStringAdapter.toJson(writer, value_.mMessageType)
        writer.name("order_timestamp")
        nullableDoubleAdapter.toJson(writer, value_.orderTimestampSec)
        writer.name("sender_id")
        nullableIntAdapter.toJson(writer, value_.senderId)
        writer.name("show_sent_at")
        nullableBooleanAdapter.toJson(writer, value_.showSentAt)
        writer.name("automated")
        nullableBooleanAdapter.toJson(writer, value_.automated)
        writer.name("show_disintermediation_warning")
        nullableBooleanAdapter.toJson(writer, value_.showDisintermediationWarning)
        writer.name("text")
        // Nested payloads are written by their own adapters, so their JSON shape is defined by
        // those adapters, not here.
        nullableRichTextMessageAdapter.toJson(writer, value_.richTextMessageData)
        writer.name("photo")
        nullableRichPhotoMessageAdapter.toJson(writer, value_.richPhotoMessageData)
        writer.name("listing_inquiry")
        nullableRichListingInquiryMessageAdapter.toJson(
            writer,
            value_.richListingInquiryMessageData
        )
        writer.name("system")
        nullableRichSystemMessageAdapter.toJson(writer, value_.richSystemMessageData)
        writer.name("timestamp")
        nullableRichTimeStampMessageAdapter.toJson(writer, value_.richTimestampMessageData)
        writer.name("review")
        nullableRichReviewMessageAdapter.toJson(writer, value_.richReviewMessageData)
        writer.name("read_receipt")
        nullableReadReceiptDataAdapter.toJson(writer, value_.readReceiptData)
        writer.name("metadata")
        nullableRichMessageMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("message_id")
        nullableIntAdapter.toJson(writer, value_.messageId)
        writer.endObject()
    }

    /**
     * A fixed label returned whenever the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RichMessage)"
    }
}

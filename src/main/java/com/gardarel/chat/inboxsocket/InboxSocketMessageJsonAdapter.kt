/*
 * Reads and writes InboxSocketMessage, whose five properties are all nullable with defaults.
 * fromJson records in a bit mask which keys appeared. It then picks the plain constructor when all
 * five were present, or otherwise Kotlin's defaults constructor, found by reflection, which fills
 * each missing property with its declared default. That reflected constructor is cached in
 * constructorRef for later calls. toJson writes all five names in a fixed order.
 */
package com.gardarel.chat.inboxsocket

import com.gardarel.repositories.network.chat.RichMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InboxSocketMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxSocketMessage>() {
    /**
     * The index selectName returns is also the bit cleared in mask0: message is bit 0 (0x1) up
     * through conversation_id at bit 4 (0x10).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "updated_message",
        "typing", "read", "conversation_id")

    private val nullableRichMessageAdapter: JsonAdapter<RichMessage?> =
        moshi.adapter<RichMessage?>(RichMessage::class.java, emptySet(), "newlyPostedRichMessage")

    /**
     * This one Int? adapter serves both typing and conversation_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "typing")

    private val nullableInboxReadReceiptAdapter: JsonAdapter<InboxReadReceipt?> =
        moshi.adapter<InboxReadReceipt?>(InboxReadReceipt::class.java, emptySet(), "readReceipt")

    @Volatile
    private var constructorRef: Constructor<InboxSocketMessage>? = null

    public override fun fromJson(reader: JsonReader): InboxSocketMessage {
        var newlyPostedRichMessage: RichMessage? = null
        var updatedRichMessage: RichMessage? = null
        var typing: Int? = null
        var readReceipt: InboxReadReceipt? = null
        var conversationId: Int? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    newlyPostedRichMessage = nullableRichMessageAdapter.fromJson(reader)
                    // mask0 starts at -1 with every bit set, and a present key clears its bit even
                    // when its value is JSON null. If only typing arrives, mask0 ends as
                    // 0x4.inv(), with bit 2 cleared and bits 0, 1, 3 and 4 still set.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    updatedRichMessage = nullableRichMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    typing = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    readReceipt = nullableInboxReadReceiptAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    conversationId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped and leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1f covers the five low bits, so this holds only when every key was present and no
        // default is needed.
        if (mask0 == 0x1f.inv()) {
            return InboxSocketMessage(
                newlyPostedRichMessage = newlyPostedRichMessage,
                updatedRichMessage = updatedRichMessage,
                typing = typing,
                readReceipt = readReceipt,
                conversationId = conversationId,
            )
        }
        // Some properties were absent: use the defaults constructor so their default values apply
        val localConstructor: Constructor<InboxSocketMessage> = this.constructorRef
            ?: InboxSocketMessage::class.java.getDeclaredConstructor(
                RichMessage::class.java,
                RichMessage::class.java,
                Int::class.javaObjectType,
                InboxReadReceipt::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then the mask, whose set bits tell the
        // constructor which parameters take defaults, then a null marker. In the typing-only
        // example, the other four get their default null and typing keeps its parsed value.
        return localConstructor.newInstance(
            newlyPostedRichMessage,
            updatedRichMessage,
            typing,
            readReceipt,
            conversationId,
            mask0,
            null
        )
    }

    /**
     * Null properties still go to the nullable adapters; whether a null pair appears in the output
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: InboxSocketMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableRichMessageAdapter.toJson(writer, value.newlyPostedRichMessage)
        writer.name("updated_message")
        nullableRichMessageAdapter.toJson(writer, value.updatedRichMessage)
        writer.name("typing")
        nullableIntAdapter.toJson(writer, value.typing)
        writer.name("read")
        nullableInboxReadReceiptAdapter.toJson(writer, value.readReceipt)
        writer.name("conversation_id")
        nullableIntAdapter.toJson(writer, value.conversationId)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the label length: 21 + 18 + 1.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("InboxSocketMessage").append(')') }
}

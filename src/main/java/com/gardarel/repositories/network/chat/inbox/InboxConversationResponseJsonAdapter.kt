/*
 * Converts between JSON and InboxConversationResponse with Moshi. fromJson requires a non-null
 * conversations array and decodes its elements through the adapter Moshi resolves for
 * InboxConversation. It records in a bitmask whether cursor was supplied. If it was, the plain
 * constructor runs. If not, the defaults constructor is found by reflection, cached and invoked,
 * so cursor takes its declared null default.
 */
package com.gardarel.repositories.network.chat.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InboxConversationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxConversationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("conversations", "cursor")

    private val listOfInboxConversationAdapter: JsonAdapter<List<InboxConversation>>

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // The parameterized List<InboxConversation> type lets Moshi choose the element adapter;
        // without it the elements would not be decoded as InboxConversation.
        val conversationsType = Types.newParameterizedType(
            List::class.java,
            InboxConversation::class.java
        )
        listOfInboxConversationAdapter = moshi.adapter<List<InboxConversation>>(
            conversationsType, emptySet(),
            "conversations"
        )
        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java, emptySet(),
            "cursor"
        )
    }

    /**
     * Set on the first decode that lacks cursor, so later such decodes skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InboxConversationResponse>? = null

    override fun fromJson(reader: JsonReader): InboxConversationResponse {
        var conversations: List<InboxConversation>? = null
        var cursor: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws unexpectedNull here, while an absent key throws
                // missingProperty after the loop.
                0 -> conversations = listOfInboxConversationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conversations",
                    "conversations", reader
                )
                1 -> {
                    cursor = nullableStringAdapter.fromJson(reader)
                    // Clear the cursor bit: the value was supplied, so its default is not needed
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 (cursor) cleared. When cursor is absent, mask0 stays -1 and
        // the reflective branch runs.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InboxConversationResponse(
                conversations = conversations ?: throw Util.missingProperty(
                    "conversations",
                    "conversations", reader
                ),
                cursor = cursor
            )
        } else {
            // Reflectively invoke synthetic defaults constructor
            val localConstructor: Constructor<InboxConversationResponse> =
                this.constructorRef ?:
                    InboxConversationResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // With bit 1 set, the constructor ignores the null cursor passed here and uses its
            // default, which is also null.
            return localConstructor.newInstance(
                conversations ?: throw Util.missingProperty(
                    "conversations",
                    "conversations", reader
                ),
                cursor,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. Otherwise conversations is written first,
     * then cursor, and each list element is written by the element adapter.
     */
    override fun toJson(writer: JsonWriter, value: InboxConversationResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("conversations")
        listOfInboxConversationAdapter.toJson(writer, value.conversations)
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InboxConversationResponse)"
    }
}

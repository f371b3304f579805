/*
 * Converts InboxReadReceipt to and from JSON objects with the keys user_id and read_at. When
 * reading, both keys must be present and non-null. fromJson reads the object's fields once,
 * keeping each value in a local, and builds the receipt only after the whole object is consumed.
 * toJson writes both keys in a fixed order through the Int and String adapters taken from Moshi at
 * construction.
 */
package com.gardarel.chat.inboxsocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InboxReadReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxReadReceipt>() {
    /**
     * The index selectName returns follows this order: 0 for user_id, 1 for read_at, and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "read_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "readAt")

    public override fun fromJson(reader: JsonReader): InboxReadReceipt {
        var userId: Int? = null
        var readAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "user_id", reader)

                1 -> readAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readAt",
                    "read_at", reader)

                -1 -> {
                    // Unknown keys are consumed with their values and dropped, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which throws a missing-property error instead of
        // building a partial receipt.
        return InboxReadReceipt(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            readAt = readAt ?: throw Util.missingProperty("readAt", "read_at", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: InboxReadReceipt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("read_at")
        stringAdapter.toJson(writer, value.readAt)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the label: 21 + 16 + 1 characters.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InboxReadReceipt").append(')') }
}

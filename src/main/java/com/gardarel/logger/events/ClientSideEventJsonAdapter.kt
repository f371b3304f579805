/*
 * Converts ClientSideEvent to and from JSON with Moshi, using per-type adapters fetched once from
 * the Moshi instance at construction. Reading walks the object key by key and matches each name
 * against a fixed options table by index. Values go into nullable locals, and the event is built
 * only after the object closes, so missing required keys are reported at that point. Writing
 * always names all eight keys in one fixed order.
 */
package com.gardarel.logger.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ClientSideEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientSideEvent>() {
    /**
     * Each position in this list is a branch number in fromJson's when, so reordering the list
     * without renumbering the branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id",
            "event_name", "event_properties", "platform", "fired", "created_at", "updated_at")

    /**
     * This one adapter serves both id and userId, even though it is requested under the name of id
     * alone.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    /**
     * Shared by eventName, platform, createdAt and updatedAt.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "eventName")

    /**
     * Built from a parameterized Map<String, String> type, because a bare class literal would lose
     * the key and value types.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "eventProperties")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "fired")

    /**
     * An explicit null for a required key throws unexpectedNull at once, while an absent key
     * throws missingProperty only after endObject; for example, {"id":1} fails with
     * missingProperty for user_id.
     */
    override fun fromJson(reader: JsonReader): ClientSideEvent {
        var id: Int? = null
        var userId: Int? = null
        var eventName: String? = null
        var eventProperties: Map<String, String>? = null
        var platform: String? = null
        var fired: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option index for a known key or -1 for an unknown one, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                2 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
                        "event_name", reader)
                // This is the only field read without a null check, so both an explicit null and
                // an absent key leave it null.
                3 -> eventProperties = nullableMapOfStringStringAdapter.fromJson(reader)
                4 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                5 -> fired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fired", "fired",
                        reader)
                6 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                7 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updated_at", reader)
                -1 -> {
                    // Unknown keys are skipped by name and value, so extra fields in the input do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required locals are checked in argument order, so only the first missing key is
        // reported.
        return ClientSideEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            eventName = eventName ?: throw Util.missingProperty("eventName", "event_name", reader),
            eventProperties = eventProperties,
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            fired = fired ?: throw Util.missingProperty("fired", "fired", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClientSideEvent?) {
        // A null event is rejected instead of being written as JSON null; callers who need null
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_properties")
        nullableMapOfStringStringAdapter.toJson(writer, value.eventProperties)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("fired")
        booleanAdapter.toJson(writer, value.fired)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    /**
     * A capacity of 37 matches the exact length of the fixed label that is appended.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ClientSideEvent)") }
}

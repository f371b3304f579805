/*
 * Reads and writes ClientSideEvent as JSON, with one child adapter per value type shared by all
 * properties of that type. fromJson gathers the eight keys into nullable locals and uses an int
 * mask to track whether event_properties appeared. After the object closes, it calls the primary
 * constructor directly if the key was present. If the key was absent, it calls the Kotlin
 * synthetic default-arguments constructor through reflection so the declared default applies. That
 * constructor is looked up once and cached, and toJson writes every property in declaration order.
 */
package com.gardarel.repositories.network.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientSideEventJsonAdapter(moshi: Moshi) : JsonAdapter<ClientSideEvent>() {
    /**
     * Positions in this list are the branch numbers 0..7 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "event_name",
  "event_properties", "platform", "fired", "created_at", "updated_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "eventName")

    /**
     * Unlike the other adapters this one admits null, because eventProperties is nullable in the
     * data class.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "eventProperties")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "fired")

    /**
     * After the first lookup, later reads reuse this value instead of calling
     * getDeclaredConstructor again. Volatile makes a constructor stored by one thread visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<ClientSideEvent>? = null

    override fun fromJson(reader: JsonReader): ClientSideEvent {
        var id: Int? = null
        var userId: Int? = null
        var eventName: String? = null
        var eventProperties: Map<String, String>? = null
        var platform: String? = null
        var fired: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        // A set bit i means "use the default for parameter i". All bits start set, and only bit 3
        // (eventProperties) is ever cleared, so the mask ends as -1 or -9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                }
                2 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
                        "event_name", reader)
                }
                // An explicit null is accepted here and still counts as present, so null is passed
                // to the constructor instead of the default.
                3 -> {
                    eventProperties = nullableMapOfStringStringAdapter.fromJson(reader)
                    // Clear bit 3 so the default value of eventProperties is not applied
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                }
                5 -> {
                    fired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull( "fired",
                        "fired", reader)
                }
                6 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                }
                7 -> {
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updated_at", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 is -1 with bit 3 (value 8) cleared, meaning event_properties was in the JSON and the
        // ordinary constructor runs. For example, {"id":1,...,"event_properties":null} takes this
        // path.
        if (mask0 == -9) {
            @Suppress("UNCHECKED_CAST")
            return ClientSideEvent(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                eventName = eventName ?: throw Util.missingProperty("eventName", "event_name",
                    reader),
                eventProperties = eventProperties,
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                fired = fired ?: throw Util.missingProperty("fired", "fired", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                    reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at",
                    reader)
            )
        } else {
            // The parameter list mirrors the synthetic constructor: the eight properties, then an
            // int for the default mask and a DefaultConstructorMarker slot.
            val localConstructor = this.constructorRef ?:
                ClientSideEvent::class.java.getDeclaredConstructor(Int::class.java,
                Int::class.java, String::class.java, Map::class.java, String::class.java,
                Boolean::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }

            // Required properties are still checked first, so a missing id throws here just as in
            // the other branch. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                eventName ?: throw Util.missingProperty("eventName", "event_name", reader),
                eventProperties,
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                fired ?: throw Util.missingProperty("fired", "fired", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClientSideEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.name("event_properties")
        // A null map is written as JSON null, and the writer's serializeNulls setting decides
        // whether the key is kept.
        nullableMapOfStringStringAdapter.toJson(writer, value_.eventProperties)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("fired")
        booleanAdapter.toJson(writer, value_.fired)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 for "GeneratedJsonAdapter(", 15 for "ClientSideEvent" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ClientSideEvent").append(')')
    }
}

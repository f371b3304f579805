/*
 * Converts InboxCommand to and from JSON by streaming. fromJson requires non-null command and
 * identifier strings and accepts data as absent, null or a string. It records in a bitmask whether
 * the data key appeared at all. If data was present it calls the constructor directly. Otherwise
 * it calls the reflected Kotlin default-argument constructor, so data falls back to its declared
 * default. toJson writes all three keys in a fixed order.
 */
package com.gardarel.chat.inboxsocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InboxCommandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxCommand>() {
    private val options: JsonReader.Options = JsonReader.Options.of("command",
            "identifier", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "command")

    /**
     * A separate nullable adapter lets a JSON null for data be read as Kotlin null instead of
     * throwing, as the plain String adapter does.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<InboxCommand>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InboxCommand)"

    override fun fromJson(reader: JsonReader): InboxCommand {
        reader.beginObject()
        var command: String? = null
        var identifier: String? = null
        // Holds the parsed value of the data key.
        var identifier2: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    command = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("command", "command", reader)
                }
                1 -> {
                    identifier =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                }
                2 -> {
                    identifier2 = nullableStringAdapter.fromJson(reader)
                    // Bit 2, value 4, belongs to data, the third constructor parameter. It is
                    // cleared even when the JSON value is null, since the key was present.
                    mask0 = mask0 and 0x0000000000000004.inv().toInt()
                }
            }
        }
        reader.endObject()
        // A mask of ~4 means data was present, as value or null, so the direct constructor is
        // used. With no data key, the mask stays -1 and the default constructor is used.
        if (mask0 == 0x0000000000000004.inv().toInt()) {
            return InboxCommand(
                command = command ?: throw Util.missingProperty("command", "command", reader),
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
                reader),
                data = identifier2
            )
        } else {
            // The signature lists the three String parameters, the int mask and the
            // default-constructor marker. The result is cached in constructorRef for later parses.
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
            InboxCommand::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                command ?: throw Util.missingProperty("command", "command", reader),
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                identifier2,
                mask0,
                null
            )
        }
    }

    /**
     * A null InboxCommand is rejected, but a null data field is passed to the nullable adapter.
     * Whether the data key then appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: InboxCommand?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("command")
        stringAdapter.toJson(writer, value.command)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}

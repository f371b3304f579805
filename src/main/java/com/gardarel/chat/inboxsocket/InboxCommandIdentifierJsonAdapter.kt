/*
 * Converts InboxCommandIdentifier to and from JSON by streaming. fromJson collects channel,
 * user_id, accessToken and version, throwing on null values or missing required keys. It tracks in
 * a bitmask whether version was supplied. If version was present it calls the constructor
 * directly. Otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * cached, so the data class fills in version itself. toJson always writes all four keys.
 */
package com.gardarel.chat.inboxsocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InboxCommandIdentifierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxCommandIdentifier>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel",
            "user_id", "accessToken", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "channel")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "userId")

    /**
     * Caches the reflected default-argument constructor so the lookup runs at most once in normal
     * use. Concurrent first calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<InboxCommandIdentifier>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InboxCommandIdentifier)"

    override fun fromJson(reader: JsonReader): InboxCommandIdentifier {
        // The 0 is only a placeholder. It is sent to the default constructor when version is
        // absent, and there the class default replaces it.
        var version: Int? = 0
        reader.beginObject()
        var channel: String? = null
        var userId: Int? = null
        var accessToken: String? = null
        // Every bit starts set, meaning the parameter takes its default. A parsed key with a
        // default clears its own bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }
                2 -> {
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                    "accessToken", reader)
                }
                3 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    // Bit 3, value 8, belongs to version, the fourth constructor parameter.
                    // Clearing it tells the default constructor that an explicit value was read.
                    mask0 = mask0 and 0x0000000000000008.inv().toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals ~8 only when version was read. For example, JSON with channel, user_id
        // and accessToken but no version leaves the mask at -1, so the else branch builds the
        // object with version 2.
        if (mask0 == 0x0000000000000008.inv().toInt()) {
            return InboxCommandIdentifier(
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                version = version!!
            )
        } else {
            // The synthetic constructor takes the four fields, then the int mask, then the marker
            // parameter that sets it apart from the public constructor.
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
            InboxCommandIdentifier::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are checked before the reflective call, so a missing channel,
            // user_id or accessToken throws the same error on both paths. The trailing null fills
            // the marker slot.
            return localConstructor.newInstance(
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                version,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value. Otherwise it writes the keys in declaration order, with version
     * always included.
     */
    override fun toJson(writer: JsonWriter, value: InboxCommandIdentifier?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}

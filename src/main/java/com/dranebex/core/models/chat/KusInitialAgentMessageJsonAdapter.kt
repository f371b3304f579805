/*
 * Converts the initial agent message to and from JSON, where meta is required and direction has a
 * default. fromJson records in a bit mask whether direction was present. If it was, the normal
 * constructor runs; otherwise a reflected Kotlin default-argument constructor is called so that
 * the declared default applies. That constructor is looked up on first need and kept in
 * constructorRef for later calls.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class KusInitialAgentMessageJsonAdapter(moshi: Moshi) : JsonAdapter<KusInitialAgentMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "direction")

    private val metaAdapter: JsonAdapter<KusInitialMessageMeta> =
        moshi.adapter(KusInitialMessageMeta::class.java, emptySet(), "meta")

    private val directionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "direction")

    // Cached constructor that applies the default for properties missing from the JSON.
    @Volatile
    private var constructorRef: Constructor<KusInitialAgentMessage>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("KusInitialAgentMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): KusInitialAgentMessage {
        var meta: KusInitialMessageMeta? = null
        var direction: String? = null
        // Bit 1 is cleared once "direction" has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
                        reader)
                1 -> {
                    direction = directionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("direction", "direction", reader)
                    // Clearing bit value 2, which is parameter index 1, takes the mask from -1 to
                    // -3.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means direction was read, so it is non-null and the plain constructor can be used;
        // the cast below relies on that.
        if (mask == -3) {
            return KusInitialAgentMessage(
                meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
                direction = direction as String
            )
        }
        // For JSON with only meta, the mask stays -1, and its set bit for direction tells this
        // constructor to ignore the passed null and use the default out.
        val constructor: Constructor<KusInitialAgentMessage> = constructorRef
            ?: KusInitialAgentMessage::class.java.getDeclaredConstructor(KusInitialMessageMeta::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // Arguments follow the synthetic signature: meta, direction, mask, then a null for the
        // marker parameter.
        return constructor.newInstance(
            meta ?: throw Util.missingProperty("meta", "meta", reader),
            direction,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: KusInitialAgentMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.name("direction")
        directionAdapter.toJson(writer, value.direction)
        writer.endObject()
    }
}

/*
 * Converts Spacer.Attributes to and from JSON with Moshi, reading "height" and "hidden" through
 * nullable adapters taken once from the Moshi instance. fromJson records in a bit mask whether
 * hidden was present. It then builds the object with the primary constructor or with a reflected
 * default-argument constructor, which is cached for later calls. toJson writes both fields in a
 * fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import java.lang.reflect.Constructor

class Spacer_AttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Spacer.Attributes>() {

    /**
     * The index in this list is what selectName returns, so 0 means height and 1 means hidden;
     * unlisted names give -1 and are skipped.
     */
    private val options = JsonReader.Options.of("height", "hidden")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "height")

    private val nullableJsonLogicBooleanAdapter = moshi.adapter<JsonLogicBoolean?>(JsonLogicBoolean::class.java, emptySet(), "hidden")

    @Volatile
    private var constructorRef: Constructor<Spacer.Attributes>? = null

    override fun fromJson(reader: JsonReader): Spacer.Attributes {
        var height: String? = null
        var hidden: JsonLogicBoolean? = null

        // With all bits set, every defaulted parameter counts as missing; only bit 1 (value 2,
        // hidden) is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    height = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    hidden = nullableJsonLogicBooleanAdapter.fromJson(reader)
                    // Clear the "hidden" bit so its default value is not applied
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // This is true only when hidden appeared in the input, even as JSON null. For example,
        // {"height":"8"} leaves the mask at -1 and takes the reflective branch, so the
        // constructor's default for hidden applies.
        if (mask == 0xfffffffd.toInt()) {
            return Spacer.Attributes(
                height = height,
                hidden = hidden,
            )
        } else {
            // Concurrent first calls may each look up the constructor before one of them stores
            // it.
            val localConstructor = this.constructorRef
                ?: Spacer.Attributes::class.java.getDeclaredConstructor(
                    String::class.java, JsonLogicBoolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                height,
                hidden,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Spacer.Attributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        nullableStringAdapter.toJson(writer, value.height)
        writer.name("hidden")
        nullableJsonLogicBooleanAdapter.toJson(writer, value.hidden)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Spacer.Attributes").append(')')
    }
}

/*
 * Serializes ConfirmVariationPhotoUploadRequestBody to JSON and parses it back. fromJson reads the
 * three keys into nullable locals and rejects explicit nulls; it clears bit 0 of a mask only when
 * confirmed is seen. After the object closes, a mask with only bit 0 cleared leads to the plain
 * constructor. Otherwise fromJson calls the Kotlin default-argument constructor, found by
 * reflection and cached in constructorRef, so that confirmed takes its default. Either way, a
 * missing list key throws.
 */
package com.gardarel.repositories.network

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfirmVariationPhotoUploadRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmVariationPhotoUploadRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("confirmed", "variation_ids", "statuses")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "confirmed")
    /**
     * The parameterized list type needs the boxed Integer element type, since generic type
     * arguments cannot be primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Int::class.javaObjectType), emptySet(), "variationIds")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "targetStatuses")
    @Volatile
    private var constructorRef: Constructor<ConfirmVariationPhotoUploadRequestBody>? = null

    override fun fromJson(reader: JsonReader): ConfirmVariationPhotoUploadRequestBody {
        var _reader: JsonReader = reader
        // Placeholder value, ignored whenever bit 0 of mask0 stays set.
        var confirmed: Boolean? = false
        var variationIds: List<Int>? = null
        var targetStatuses: List<String>? = null
        // Only confirmed has a default, so only bit 0 is used; the lists get no bit because they
        // are required.
        var mask0 = -1
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    confirmed = booleanAdapter.fromJson(_reader)
                    if (confirmed == null) {
                        throw Util.unexpectedNull("confirmed", "confirmed", _reader)
                    } else {
                        mask0 = mask0 and 0x00000001.inv()
                    }
                }
                1 -> {
                    variationIds = listOfIntAdapter.fromJson(_reader)
                    // A JSON null for a required list fails here, separately from an absent key,
                    // which is caught after the loop.
                    if (variationIds == null) {
                        throw Util.unexpectedNull("variationIds", "variation_ids",
                            _reader)
                    }
                }
                2 -> {
                    targetStatuses = listOfStringAdapter.fromJson(_reader)
                    if (targetStatuses == null) {
                        throw Util.unexpectedNull("targetStatuses", "statuses",
                            _reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: {"variation_ids":[1],"statuses":["a"]} leaves mask0 at -1, so the reflective
        // path runs and confirmed is taken as true.
        return if (mask0 == 0xfffffffe.toInt()) {
            ConfirmVariationPhotoUploadRequestBody(
                confirmed = confirmed!!,
                variationIds = variationIds ?: throw Util.missingProperty("variationIds",
                    "variation_ids", _reader),
                targetStatuses = targetStatuses ?: throw Util.missingProperty("targetStatuses", "statuses", _reader)
            )
        } else {
            // The parameter types must match the declared order: the three properties, then the
            // Int mask, then the marker class.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<ConfirmVariationPhotoUploadRequestBody> = this.constructorRef ?: ConfirmVariationPhotoUploadRequestBody::class.java.getDeclaredConstructor(Boolean::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                confirmed,
                variationIds ?: throw Util.missingProperty("variationIds", "variation_ids",
                    _reader),
                targetStatuses ?: throw Util.missingProperty("targetStatuses", "statuses", _reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConfirmVariationPhotoUploadRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value.confirmed)
        writer.name("variation_ids")
        listOfIntAdapter.toJson(writer, value.variationIds)
        writer.name("statuses")
        listOfStringAdapter.toJson(writer, value.targetStatuses)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmVariationPhotoUploadRequestBody)"
}

/*
 * Reads and writes ConfirmPhotoUploadRequestBody as a JSON object with one confirmed key. fromJson
 * records in a bit mask whether confirmed was present. If it was not, fromJson builds the object
 * through Kotlin's default-argument constructor so the declared default applies. That constructor
 * is looked up by reflection once and then cached.
 */
package com.gardarel.repositories.network

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmPhotoUploadRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmPhotoUploadRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("confirmed")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "confirmed")
    @Volatile
    private var constructorRef: Constructor<ConfirmPhotoUploadRequestBody>? = null

    override fun fromJson(reader: JsonReader): ConfirmPhotoUploadRequestBody {
        var _reader: JsonReader = reader
        // Placeholder only: when the key is absent, this false is passed but ignored, because a
        // set bit 0 of the mask tells the constructor to use the default.
        var confirmed: Boolean? = false
        // All bits set means every defaulted parameter is still missing; each key that is present
        // clears its bit.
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
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: {"confirmed":false} clears bit 0, giving 0xfffffffe and a direct call; {} keeps
        // -1 and takes the reflective path, yielding confirmed = true.
        return if (mask0 == 0xfffffffe.toInt()) {
            ConfirmPhotoUploadRequestBody(
                confirmed = confirmed!!
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<ConfirmPhotoUploadRequestBody> = this.constructorRef ?: ConfirmPhotoUploadRequestBody::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                confirmed,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConfirmPhotoUploadRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value.confirmed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmPhotoUploadRequestBody)"
}

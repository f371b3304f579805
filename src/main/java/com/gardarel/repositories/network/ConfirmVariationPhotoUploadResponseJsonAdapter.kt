/*
 * Parses and writes ConfirmVariationPhotoUploadResponse, handing the photo object to the Photo
 * adapter that Moshi supplies. Both fields are required and have no defaults, so fromJson calls
 * the constructor directly, with no mask and no reflection.
 */
package com.gardarel.repositories.network

import com.gardarel.models.Photo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmVariationPhotoUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmVariationPhotoUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "photo")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")
    /**
     * Photo's own adapter comes from the same Moshi instance, so its rules for nulls and keys
     * apply inside the photo value.
     */
    private val photoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(), "photo")

    override fun fromJson(reader: JsonReader): ConfirmVariationPhotoUploadResponse {
        var _reader: JsonReader = reader
        // The locals start as null so that an absent key can be told apart from a value that was
        // read.
        var quantity: Int? = null
        var photo: Photo? = null
        _reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    quantity = intAdapter.fromJson(_reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", _reader)
                    }
                }
                1 -> {
                    photo = photoAdapter.fromJson(_reader)
                    if (photo == null) {
                        throw Util.unexpectedNull("photo", "photo", _reader)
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
        // Example: {"photo":{...}} with no quantity reaches here with quantity null and throws a
        // missing-property error naming quantity and its JSON key.
        return ConfirmVariationPhotoUploadResponse(
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", _reader),
            photo = photo ?: throw Util.missingProperty("photo", "photo", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfirmVariationPhotoUploadResponse?) {
        if (value == null) {
            // A null input throws at once, before beginObject, so no partial object is written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("photo")
        photoAdapter.toJson(writer, value.photo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmVariationPhotoUploadResponse)"
}

/*
 * Converts SignedVariationPhotoUrlResponse to and from a JSON object with four snake_case keys.
 * Each value is handed to a child adapter taken from the Moshi instance at construction. Reading
 * collects fields in any order into local nullables and skips unknown keys. The object is built
 * only after the closing brace, and all four keys must have appeared by then. Writing emits all
 * four keys in a fixed order.
 */
package com.gardarel.repositories.network

import com.gardarel.models.Photo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignedVariationPhotoUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignedVariationPhotoUrlResponse>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the 0..3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hidden_form_fields",
  "upload_url", "public_access_url", "photo")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "hiddenFormFields")

    /**
     * Shared by both upload_url and public_access_url, though it is labelled with only one
     * property name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uploadUrl")

    private val photoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(),
        "photo")

    override fun fromJson(reader: JsonReader): SignedVariationPhotoUrlResponse {
        var hiddenFormFields: Map<String, String>? = null
        var uploadUrl: String? = null
        var publicAccessUrl: String? = null
        var photo: Photo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once, whereas a missing key is only
                    // detected after the loop.
                    hiddenFormFields =
                        mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hiddenFormFields",
                            "hidden_form_fields", reader)
                }
                1 -> {
                    uploadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadUrl",
                        "upload_url", reader)
                }
                2 -> {
                    publicAccessUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicAccessUrl",
                        "public_access_url", reader)
                }
                3 -> {
                    photo = photoAdapter.fromJson(reader) ?: throw Util.unexpectedNull( "photo", "photo", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, so the reader lands on the next name whatever
                    // nested structure the unknown value has.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are resolved in the order written, so the first absent property in that order
        // is the one reported.
        return SignedVariationPhotoUrlResponse(
            hiddenFormFields = hiddenFormFields ?: throw Util.missingProperty("hiddenFormFields",
                "hidden_form_fields", reader),
            uploadUrl = uploadUrl ?: throw Util.missingProperty("uploadUrl", "upload_url", reader),
            publicAccessUrl = publicAccessUrl ?: throw Util.missingProperty("publicAccessUrl",
                "public_access_url", reader),
            photo = photo ?: throw Util.missingProperty("photo", "photo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignedVariationPhotoUrlResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hidden_form_fields")
        mapOfStringStringAdapter.toJson(writer, value_.hiddenFormFields)
        writer.name("upload_url")
        stringAdapter.toJson(writer, value_.uploadUrl)
        writer.name("public_access_url")
        stringAdapter.toJson(writer, value_.publicAccessUrl)
        writer.name("photo")
        photoAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    /**
     * Capacity 53 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 31 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SignedVariationPhotoUrlResponse").append(')')
    }
}

/*
 * Reads and writes SignedUnattachedPhotoUrlResponse as a JSON object, field by field. Each key is
 * matched by index against options, and its value is handed to a per-type adapter that the Moshi
 * instance supplies at construction. fromJson gathers the values in locals, then builds the
 * object, failing if upload_url was missing or null. toJson always writes all six keys in a fixed
 * order.
 */
package com.gardarel.repositories.network

import com.gardarel.models.Photo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignedUnattachedPhotoUrlResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignedUnattachedPhotoUrlResponse>() {
  /**
   * This order fixes the indices 0 to 5 that selectName returns in fromJson, so reordering it
   * breaks the when mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hidden_form_fields",
      "upload_headers", "upload_url", "public_access_url", "photo_id", "photo")

  /**
   * Shared by hidden_form_fields and upload_headers, since both have the same Map<String, String>
   * type.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "hiddenFormFields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uploadUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "publicAccessUrl")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "photoId")

  private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java,
      emptySet(), "photo")

  override fun fromJson(reader: JsonReader): SignedUnattachedPhotoUrlResponse {
    var hiddenFormFields: Map<String, String>? = null
    var uploadHeaders: Map<String, String>? = null
    var uploadUrl: String? = null
    var publicAccessUrl: String? = null
    var photoId: Int? = null
    var photo: Photo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hiddenFormFields = nullableMapOfStringStringAdapter.fromJson(reader)
        1 -> uploadHeaders = nullableMapOfStringStringAdapter.fromJson(reader)
        // A present but null upload_url fails here; a missing key is caught later, when the object
        // is built.
        2 -> uploadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadUrl",
            "upload_url", reader)
        3 -> publicAccessUrl = nullableStringAdapter.fromJson(reader)
        4 -> photoId = nullableIntAdapter.fromJson(reader)
        5 -> photo = nullablePhotoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value; optional keys that never appear stay null.
    return SignedUnattachedPhotoUrlResponse(
        hiddenFormFields = hiddenFormFields,
        uploadHeaders = uploadHeaders,
        uploadUrl = uploadUrl ?: throw Util.missingProperty("uploadUrl", "upload_url", reader),
        publicAccessUrl = publicAccessUrl,
        photoId = photoId,
        photo = photo)
  }

  override fun toJson(writer: JsonWriter, value: SignedUnattachedPhotoUrlResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional fields are still named; whether they appear as null depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("hidden_form_fields")
    nullableMapOfStringStringAdapter.toJson(writer, value.hiddenFormFields)
    writer.name("upload_headers")
    nullableMapOfStringStringAdapter.toJson(writer, value.uploadHeaders)
    writer.name("upload_url")
    stringAdapter.toJson(writer, value.uploadUrl)
    writer.name("public_access_url")
    nullableStringAdapter.toJson(writer, value.publicAccessUrl)
    writer.name("photo_id")
    nullableIntAdapter.toJson(writer, value.photoId)
    writer.name("photo")
    nullablePhotoAdapter.toJson(writer, value.photo)
    writer.endObject()
  }

  /**
   * 54 only presizes the builder; the result is
   * GeneratedJsonAdapter(SignedUnattachedPhotoUrlResponse).
   */
  override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(").append(
      "SignedUnattachedPhotoUrlResponse").append(")") }
}

/*
 * Converts SignedPhotoUrlResponse to and from JSON with Moshi. fromJson collects the four keys in
 * any order and skips unknown ones. It fails on any null or missing value. toJson writes all four
 * keys in a fixed order.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SignedPhotoUrlResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignedPhotoUrlResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hidden_form_fields",
      "upload_url", "public_access_url", "photo_id")

  /**
   * Built with Types.newParameterizedType because a Kotlin class literal cannot carry the String
   * type arguments Moshi needs to choose a map adapter.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "hiddenFormFields")

  /**
   * Shared by uploadUrl and publicAccessUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uploadUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "photoId")

  /**
   * Capacity 44 equals the result length: 21 for the prefix, 22 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SignedPhotoUrlResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): SignedPhotoUrlResponse {
      var hiddenFormFields: Map<String, String>? = null
      var uploadUrl: String? = null
      var publicAccessUrl: String? = null
      var photoId: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName returns each key's index in options, from 0 for hidden_form_fields through
          // 3 for photo_id, or -1 for an unrecognized key.
          when (reader.selectName(options)) {
              // An explicit null for any of the four properties throws, because none of them is
              // nullable.
              0 -> hiddenFormFields = mapOfStringStringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("hiddenFormFields", "hidden_form_fields", reader)
              1 -> uploadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadUrl",
                  "upload_url", reader)
              2 -> publicAccessUrl = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("publicAccessUrl", "public_access_url", reader)
              3 -> photoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoId",
                  "photo_id", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // An unknown key and its value are consumed together so the loop resumes at the
                  // next name.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Absence is checked only after endObject, so an object without photo_id fails here and not
      // inside the loop.
      return SignedPhotoUrlResponse(
          hiddenFormFields = hiddenFormFields ?: throw Util.missingProperty("hiddenFormFields",
              "hidden_form_fields", reader),
          uploadUrl = uploadUrl ?: throw Util.missingProperty("uploadUrl", "upload_url", reader),
          publicAccessUrl = publicAccessUrl ?: throw Util.missingProperty("publicAccessUrl",
              "public_access_url", reader),
          photoId = photoId ?: throw Util.missingProperty("photoId", "photo_id", reader),
      )
  }

  public override fun toJson(writer: JsonWriter, value_: SignedPhotoUrlResponse?) {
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
      writer.name("photo_id")
      intAdapter.toJson(writer, value_.photoId)
      writer.endObject()
  }
}

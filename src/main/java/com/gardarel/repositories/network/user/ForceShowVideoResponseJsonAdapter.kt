/*
 * Moshi adapter mapping the single force_view key to ForceShowVideoResponse.forceShow in both
 * directions, using one Boolean adapter fetched at construction. Because the property name and the
 * JSON key differ, the mapping lives in the options table and in the explicit name call in toJson.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForceShowVideoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForceShowVideoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("force_view")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "forceShow")

  override fun fromJson(reader: JsonReader): ForceShowVideoResponse {
    var forceShow: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Both a JSON null here and a missing force_view key end in JsonDataException, so false
          // is never assumed by default.
          forceShow = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("forceShow", "force_view", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForceShowVideoResponse(
        forceShow = forceShow ?: throw Util.missingProperty("forceShow", "force_view", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ForceShowVideoResponse?) {
    // Callers that need to write null should wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("force_view")
    booleanAdapter.toJson(writer, value.forceShow)
    writer.endObject()
  }

  /**
   * 44 is the exact length of GeneratedJsonAdapter(ForceShowVideoResponse).
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ForceShowVideoResponse").append(')') }
}

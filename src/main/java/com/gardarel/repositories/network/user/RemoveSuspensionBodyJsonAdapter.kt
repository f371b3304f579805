/*
 * Maps RemoveSuspensionBody to and from a JSON object with one optional detail key. fromJson reads
 * detail through a nullable string adapter and skips every other key. Any object therefore parses,
 * even {}, and detail is null when the key is missing or null. toJson writes the detail key
 * through the same adapter.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RemoveSuspensionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveSuspensionBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "detail")

  /**
   * Unlike the other adapters here, this one returns its name directly rather than going through
   * StringTable.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(RemoveSuspensionBody)"

  public override fun fromJson(reader: JsonReader): RemoveSuspensionBody {
    var detail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> detail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoveSuspensionBody(
        detail = detail
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RemoveSuspensionBody?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    nullableStringAdapter.toJson(writer, `value`.detail)
    writer.endObject()
  }
}

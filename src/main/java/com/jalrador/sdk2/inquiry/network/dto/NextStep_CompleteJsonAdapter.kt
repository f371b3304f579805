/*
 * Reads and writes NextStep.Complete as a JSON object with one required string field, "name",
 * using Moshi's streaming reader and writer.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.JsonErrors

public class `NextStep_CompleteJsonAdapter`(
  moshi: Moshi,
) : JsonAdapter<NextStep.Complete>() {
  /**
   * selectName returns index 0 for "name" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): NextStep.Complete {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once rather than being treated as an absent key.
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, name is still null and missingProperty is thrown. If the key
    // appears twice, the last value wins.
    return NextStep.Complete(
        name = name ?: throw JsonErrors.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.Complete?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = StringTable.build(39, "GeneratedJsonAdapter(NextStep.Complete)")
}

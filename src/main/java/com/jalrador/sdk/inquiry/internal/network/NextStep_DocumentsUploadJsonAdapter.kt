/*
 * Converts a NextStep.DocumentsUpload to and from a JSON object with the keys name and config,
 * using Moshi. fromJson matches each key against a prebuilt options table and hands the value to a
 * string or config adapter. It builds the object only after the whole JSON object is read, so the
 * two keys may come in either order. toJson writes both keys, always name first.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NextStep_DocumentsUploadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NextStep.DocumentsUpload>() {
  /**
   * The order here fixes the indexes that selectName returns: 0 for name, 1 for config and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "config")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val configAdapter: JsonAdapter<NextStep.DocumentsUpload.Config> =
      moshi.adapter(NextStep.DocumentsUpload.Config::class.java, emptySet(), "config")

  override
      fun toString(): String = "GeneratedJsonAdapter(NextStep.DocumentsUpload)"

  override fun fromJson(reader: JsonReader): NextStep.DocumentsUpload {
    var name: String? = null
    var config: NextStep.DocumentsUpload.Config? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null on a key that is present fails at once, while a key that is absent is caught
        // only after endObject.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
            "config", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property missing from the input throws here. For example, {"name":"x"} fails on config.
    return NextStep.DocumentsUpload(name = name ?: throw Util.missingProperty("name", "name",
        reader), config = config ?: throw Util.missingProperty("config", "config", reader)
        )
  }

  override
      fun toJson(writer: JsonWriter, value_: NextStep.DocumentsUpload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}

/*
 * Reads and writes a NextStep.Failed as a JSON object with a required string name and a required
 * nested config. Both values are held in locals while the keys are read in any order. They are
 * checked only once the object closes. If a key repeats, its last value wins. Serialising writes
 * name, then config.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NextStep_FailedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NextStep.Failed>() {
  /**
   * Index 0 maps to name and index 1 to config; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "config")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val configAdapter: JsonAdapter<NextStep.Failed.Config> =
      moshi.adapter(NextStep.Failed.Config::class.java, emptySet(), "config")

  override
      fun toString(): String = "GeneratedJsonAdapter(NextStep.Failed)"

  override fun fromJson(reader: JsonReader): NextStep.Failed {
    var name: String? = null
    var config: NextStep.Failed.Config? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
            "config", reader)
        -1 -> {
          // An unknown key is skipped name first and then value, so extra fields in the input do
          // not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when either required key never appeared, even if the other key was read.
    return NextStep.Failed(name = name ?: throw Util.missingProperty("name", "name", reader), config =
        config ?: throw Util.missingProperty("config", "config", reader))
  }

  override
      fun toJson(writer: JsonWriter, value_: NextStep.Failed?) {
    // A null value is rejected here; it can be written only through a nullSafe wrapper around this
    // adapter.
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

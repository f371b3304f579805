/*
 * Converts a JSON object with a required "name" string and a required "config" object to and from
 * NextStep.CountrySelect. The config is handled by the adapter Moshi provides for
 * NextStep.CountrySelect.Config. fromJson accepts the keys in any order and throws if either value
 * is null or missing. toJson writes name first, then config.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NextStep_CountrySelectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.CountrySelect>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "config")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
  /**
   * This adapter is resolved once, at construction, so the Moshi instance must already be able to
   * handle the Config type.
   */
  private val configAdapter: JsonAdapter<NextStep.CountrySelect.Config> =
      moshi.adapter(NextStep.CountrySelect.Config::class.java, emptySet(), "config")

  /**
   * 44 = 21 for the prefix + 22 for "NextStep.CountrySelect" + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NextStep.CountrySelect").append(')') }

  override fun fromJson(reader: JsonReader): NextStep.CountrySelect {
    var name: String? = null
    var config: NextStep.CountrySelect.Config? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "name": null fails right here with unexpectedNull, which is a separate error
        // from the key being absent.
        0 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> config = configAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("config", "config", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys can only be detected once the whole object has been read; for example
    // {"name":"x"} reaches this point and throws missingProperty for config.
    return NextStep.CountrySelect(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        config = config ?: throw Util.missingProperty("config", "config", reader)
    )
  }

  /**
   * Both fields are non-null, so the output always contains both keys.
   */
  override fun toJson(writer: JsonWriter, value_: NextStep.CountrySelect?) {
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

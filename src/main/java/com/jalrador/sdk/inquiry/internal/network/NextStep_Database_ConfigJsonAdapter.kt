/*
 * Converts a JSON object to and from NextStep.Database.Config, which holds two optional lists of
 * strings. A single list adapter, built from a parameterized List<String> type, reads and writes
 * both fields. fromJson leaves a field null when its key is absent or null and skips unknown keys.
 * toJson writes both lists in a fixed order.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NextStep_Database_ConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.Database.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inputFields",
      "enabledCountryCodes")
  /**
   * Both fields use this adapter; the String element type lets Moshi reject values that are not
   * strings inside either array.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "inputFields")

  /**
   * 46 = 21 for the prefix + 24 for "NextStep.Database.Config" + 1 for ")".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NextStep.Database.Config").append(')') }

  /**
   * Neither list is required, so {} produces a Config with both lists null, while [] produces an
   * empty list, which is different from null.
   */
  override fun fromJson(reader: JsonReader): NextStep.Database.Config {
    var inputFields: List<String>? = null
    var enabledCountryCodes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> inputFields = nullableListOfStringAdapter.fromJson(reader)
        1 -> enabledCountryCodes = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value are skipped so an unknown key with a nested value is
          // passed over completely.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.Database.Config(
        inputFields = inputFields,
        enabledCountryCodes = enabledCountryCodes
    )
  }

  /**
   * A null list is written as JSON null, which Moshi drops together with its name unless
   * serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: NextStep.Database.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inputFields")
    nullableListOfStringAdapter.toJson(writer, value_.inputFields)
    writer.name("enabledCountryCodes")
    nullableListOfStringAdapter.toJson(writer, value_.enabledCountryCodes)
    writer.endObject()
  }
}

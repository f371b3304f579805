/*
 * Converts `ExchangeOneTimeLinkCodeResponse.Metadata` to and from a JSON object with one optional
 * "accessToken" string. `fromJson` walks the object's names, matches each against `options` by
 * index, and skips any other name together with its value. `toJson` always writes the field. Both
 * directions share one nullable string adapter taken from the given Moshi.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class ExchangeOneTimeLinkCodeResponse_MetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExchangeOneTimeLinkCodeResponse.Metadata>() {
  /**
   * Index 0 is "accessToken"; `selectName` returns -1 for any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "accessToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  public override fun fromJson(reader: JsonReader): ExchangeOneTimeLinkCodeResponse.Metadata {
    // Stays null when the key is absent or its value is JSON null, so `Metadata` gets a null token
    // in both cases.
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later value wins.
        0 -> accessToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExchangeOneTimeLinkCodeResponse.Metadata(
        accessToken = accessToken
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: ExchangeOneTimeLinkCodeResponse.Metadata?) {
    if (value == null) {
      // A null value is rejected here; writing null needs the adapter wrapped by `nullSafe()`.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  public override fun toString(): String = StringTable.lookup(62, "GeneratedJsonAdapter(ExchangeOneTimeLinkCodeResponse.Metadata)")
}

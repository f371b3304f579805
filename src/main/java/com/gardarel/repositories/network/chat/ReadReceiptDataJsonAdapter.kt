/*
 * Reads and writes ReadReceiptData as a JSON object with the string keys timestamp, alignment and
 * label, all optional and nullable. A single nullable string adapter serves all three fields.
 * fromJson only copies the raw strings. Parsing the timestamp and checking the alignment happen
 * lazily inside ReadReceiptData.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ReadReceiptDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReadReceiptData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "alignment", "label")

  /**
   * This adapter is shared by all three fields; the name "mTimeStamp" only labels the adapter
   * lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mTimeStamp")

  override fun toString(): String =
      "GeneratedJsonAdapter(ReadReceiptData)"

  override fun fromJson(reader: JsonReader): ReadReceiptData {
    var mTimeStamp: String? = null
    var mAlignment: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The value is stored unparsed, so timestamp text is not checked here but only when the
        // lazy timestamp property is first read.
        0 -> mTimeStamp = nullableStringAdapter.fromJson(reader)
        1 -> mAlignment = nullableStringAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any subset of the keys, including none, produces an instance, and each missing key becomes
    // null.
    return ReadReceiptData(
        mTimeStamp = mTimeStamp,
        mAlignment = mAlignment,
        label = label
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReadReceiptData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the raw mTimeStamp and mAlignment strings, not the derived timestamp or
    // alignWithSenderMessages values, so a read followed by a write keeps the original text.
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value_.mTimeStamp)
    writer.name("alignment")
    nullableStringAdapter.toJson(writer, value_.mAlignment)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}

/*
 * Converts between JSON objects and StorageDomainNW.StorageClassNW.StorageClassFieldNW using
 * Moshi. fromJson reads the object once, matches each key against options by index and keeps each
 * value in a nullable local. It builds the result only after endObject, so key order in the input
 * does not matter. toJson writes the three keys back in a fixed order. The JSON key "value" maps
 * to the property paramKey in both directions.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StorageDomainNW_StorageClassNW_StorageClassFieldNWJsonAdapter(moshi: Moshi) :
    JsonAdapter<StorageDomainNW.StorageClassNW.StorageClassFieldNW>() {
  /**
   * selectName returns these positions, and the when branches in fromJson rely on them: 0 is
   * label, 1 is required and 2 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "required", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

  override fun fromJson(reader: JsonReader): StorageDomainNW.StorageClassNW.StorageClassFieldNW {
    var label: String? = null
    var required: Boolean? = null
    var paramKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        // required is optional: a JSON null or an absent key both leave it null, unlike label and
        // value.
        1 -> required = nullableBooleanAdapter.fromJson(reader)
        2 -> paramKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paramKey", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value. A missing label or value throws here, after
    // the whole object has been consumed.
    return StorageDomainNW.StorageClassNW.StorageClassFieldNW(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        required = required,
        paramKey = paramKey ?: throw Util.missingProperty("paramKey", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: StorageDomainNW.StorageClassNW.StorageClassFieldNW?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("required")
    nullableBooleanAdapter.toJson(writer, value_.required)
    writer.name("value")
    stringAdapter.toJson(writer, value_.paramKey)
    writer.endObject()
  }

  /**
   * The capacity 72 equals the length of the appended text, so the builder never grows.
   */
  override fun toString(): String = buildString(72) {
    append("GeneratedJsonAdapter(StorageDomainNW.StorageClassNW.StorageClassFieldNW)")
  }
}

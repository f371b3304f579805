/*
 * Maps one check option of a question to and from JSON with Moshi, as
 * StorageDomainNW.StorageClassNW.StorageClassQuestionNW.StorageClassQueCheckNW. label and value
 * are mandatory strings that fail when null or absent. operating_group_override is an optional
 * string that stays null when missing. Both mandatory strings share one string adapter, and the
 * local value_ holds the JSON "value" until the object is built.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class
    StorageDomainNW_StorageClassNW_StorageClassQuestionNW_StorageClassQueCheckNWJsonAdapter(
    moshi: Moshi) :
    JsonAdapter<StorageDomainNW.StorageClassNW.StorageClassQuestionNW.StorageClassQueCheckNW>() {
  // Indices are 0 for label, 1 for operating_group_override and 2 for value. Unknown keys give -1
  // and are skipped together with their whole value, including nested objects or arrays.
  private val options: JsonReader.Options = JsonReader.Options.of("label",
      "operating_group_override", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "operatingGroupOverride")

  override
      fun fromJson(reader: JsonReader):
      StorageDomainNW.StorageClassNW.StorageClassQuestionNW.StorageClassQueCheckNW {
    var label: String? = null
    var operatingGroupOverride: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        // A JSON null and a missing operating_group_override both leave this null.
        1 -> operatingGroupOverride = nullableStringAdapter.fromJson(reader)
        2 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until endObject so fields may arrive in any order. For example,
    // {"label":"A","value":"a"} yields a check whose operatingGroupOverride is null.
    return StorageDomainNW.StorageClassNW.StorageClassQuestionNW.StorageClassQueCheckNW(
        label = label ?: throw Util.missingProperty("label",
            "label", reader),
        operatingGroupOverride = operatingGroupOverride,
        value = value_ ?: throw Util.missingProperty("value__",
            "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: StorageDomainNW.StorageClassNW.StorageClassQuestionNW.StorageClassQueCheckNW?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    // The name is always written here, but when the value is null, whether the key actually
    // appears depends on the writer's serializeNulls setting.
    writer.name("operating_group_override")
    nullableStringAdapter.toJson(writer, value_.operatingGroupOverride)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(98) {
    append("GeneratedJsonAdapter(StorageDomainNW.StorageClassNW.StorageClassQuestionNW.StorageClassQueCheckNW)")
  }
}

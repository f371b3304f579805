/*
 * Converts StorageClassInfo.StorageClassField to and from a two-key JSON object. paramKey is
 * required and must be non-null, while userEnteredValue may be null or absent. Keys are matched by
 * their index in options, and unrecognised keys are skipped.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [Moshi] generated adaptor for [StorageClassInfo.StorageClassField].
 */
class StorageClassInfo_StorageClassFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StorageClassInfo.StorageClassField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paramKey", "userEnteredValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paramKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userEnteredValue")

  override fun fromJson(reader: JsonReader): StorageClassInfo.StorageClassField {
    var paramKey: String? = null
    var userEnteredValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for paramKey fails at once with unexpectedNull, which names both
        // the Kotlin property and the JSON key.
        0 -> paramKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paramKey",
            "paramKey", reader)
        1 -> userEnteredValue = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If paramKey is still null here, the key never appeared, and missingProperty is thrown. For
    // example, {"userEnteredValue":"x"} fails at this point and builds no object.
    return StorageClassInfo.StorageClassField(
        paramKey = paramKey ?: throw Util.missingProperty("paramKey", "paramKey", reader),
        userEnteredValue = userEnteredValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: StorageClassInfo.StorageClassField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paramKey")
    stringAdapter.toJson(writer, value_.paramKey)
    writer.name("userEnteredValue")
    nullableStringAdapter.toJson(writer, value_.userEnteredValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("StorageClassInfo.StorageClassField").append(')') }
}

/*
 * Reads and writes UpdateUserMetadataItem as a JSON object with four required, non-null members.
 * fromJson collects values into nullable locals while looping over the keys, so their order in the
 * input does not matter, then checks each one after the object closes. One String adapter serves
 * key, value and details.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserMetadataItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateUserMetadataItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "key", "value",
      "details")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun fromJson(reader: JsonReader): UpdateUserMetadataItem {
    var userId: Int? = null
    var key: String? = null
    var value: String? = null
    var details: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each member fails fast on an explicit JSON null through unexpectedNull; a missing member
        // is only detected later by missingProperty.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        // The "value__" label passed for the value member is the property name reported in the
        // error message.
        2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        3 -> details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so when several keys are missing only the first
    // absent one is reported, userId before key.
    return UpdateUserMetadataItem(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateUserMetadataItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, in the same order the options list them for fromJson.
    writer.beginObject()
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("details")
    stringAdapter.toJson(writer, value.details)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateUserMetadataItem)"
}

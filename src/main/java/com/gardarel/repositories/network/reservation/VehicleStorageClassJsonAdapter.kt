/*
 * Reads and writes VehicleStorageClass as a JSON object with Moshi, sharing one String adapter for
 * both fields. fromJson walks the object's names once, matching each against a fixed option table
 * by index, and builds the class only after endObject, so the two keys may appear in any order. A
 * key present with a null value fails at once, a key that is absent fails after the loop, and
 * unknown keys are dropped. toJson writes both keys in a fixed order and throws on a null object.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VehicleStorageClassJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleStorageClass>() {
  /**
   * The positions 0 and 1 in this table select the when branches in fromJson, so the order here
   * must stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storage_domain",
      "operating_group")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "storageDomain")

  override fun fromJson(reader: JsonReader): VehicleStorageClass {
    var storageDomain: String? = null
    var operatingGroup: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          storageDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storageDomain", "storage_domain", reader)
        }
        1 -> {
          operatingGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingGroup", "operating_group", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleStorageClass(
        storageDomain = storageDomain ?: throw Util.missingProperty("storageDomain",
            "storage_domain", reader),
        operatingGroup = operatingGroup ?: throw Util.missingProperty("operatingGroup",
            "operating_group", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleStorageClass?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storage_domain")
    stringAdapter.toJson(writer, value_.storageDomain)
    writer.name("operating_group")
    stringAdapter.toJson(writer, value_.operatingGroup)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VehicleStorageClass")
      append(')')
    }
}

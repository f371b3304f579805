/*
 * Moshi adapter for VariationDisallowedVehicleUpdateBody. fromJson matches each key against the
 * options table, decodes the value with the list-of-Int or list-of-String adapter, and stores it
 * in a local variable. After the object closes it builds the body, failing if any of the three
 * lists was never seen. toJson writes the three lists in a fixed order.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariationDisallowedVehicleUpdateBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VariationDisallowedVehicleUpdateBody>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the numbered
   * branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("listing_config_ids", "disallowed_vehicle_types", "statuses")

  /**
   * The boxed Integer element type lets Moshi build a List<Int> from JSON numbers.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "variationIds")

  /**
   * Shared by disallowed_vehicle_types and statuses, since both are lists of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "disallowedVehicleKeys")

  override fun toString(): String = "GeneratedJsonAdapter(${"VariationDisallowedVehicleUpdateBody"})"

  override fun fromJson(reader: JsonReader): VariationDisallowedVehicleUpdateBody {
    var variationIds: List<Int>? = null
    var disallowedVehicleKeys: List<String>? = null
    var statuses: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the three lists fails immediately; an empty array is accepted
          // as an empty list.
          variationIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variationIds",
              "listing_config_ids", reader)
        }
        1 -> {
          disallowedVehicleKeys = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("disallowedVehicleKeys", "disallowed_vehicle_types", reader)
        }
        2 -> {
          statuses = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuses",
              "statuses", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three lists are required; a key missing from the object throws missingProperty here.
    return VariationDisallowedVehicleUpdateBody(
        variationIds = variationIds ?: throw Util.missingProperty("variationIds",
            "listing_config_ids", reader),
        disallowedVehicleKeys = disallowedVehicleKeys ?: throw
            Util.missingProperty("disallowedVehicleKeys", "disallowed_vehicle_types", reader),
        statuses = statuses ?: throw Util.missingProperty("statuses", "statuses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VariationDisallowedVehicleUpdateBody?) {
    // Null bodies are not accepted; wrap the adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing_config_ids")
    listOfIntAdapter.toJson(writer, value_!!.variationIds)
    writer.name("disallowed_vehicle_types")
    listOfStringAdapter.toJson(writer, value_.disallowedVehicleKeys)
    writer.name("statuses")
    listOfStringAdapter.toJson(writer, value_.statuses)
    writer.endObject()
  }
}

/*
 * Reads and writes NewListing as a flat JSON object of sixteen optional keys. fromJson fills one
 * local per key as selectName matches it and skips unknown names together with their values. It
 * then builds the result with the primary constructor, so an absent key and a JSON null both end
 * up as null. toJson emits all sixteen keys in the order of options. A missing or null key never
 * raises an error in this adapter.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewListingJsonAdapter(moshi: Moshi) : JsonAdapter<NewListing>() {
  /**
   * Each name's position is the index handled in fromJson, so reordering this list requires
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storage_type", "listing_name", "summary", "address",
      "street1", "city", "state", "postal_code", "monthly_price", "can_store_vehicle", "exposure", "length", "width",
      "features", "latitude", "longitude")

  /**
   * One adapter serves all nine String properties. Likewise the Int adapter serves monthlyPrice,
   * length and width, and the Double adapter serves latitude and longitude.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "storageType")

  /**
   * javaObjectType asks Moshi for boxed Integer rather than primitive int, so a JSON null reads as
   * null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "monthlyPrice")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "canStoreVehicle")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "features")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "latitude")

  override fun fromJson(reader: JsonReader): NewListing {
    var storageType: String? = null
    var listingName: String? = null
    var summary: String? = null
    var address: String? = null
    var street1: String? = null
    var city: String? = null
    var state: String? = null
    var postalCode: String? = null
    var monthlyPrice: Int? = null
    var canStoreVehicle: Boolean? = null
    var exposureParamValue: String? = null
    var length: Int? = null
    var width: Int? = null
    var features: List<String>? = null
    var latitude: Double? = null
    var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
        // -1 marks a name missing from options; a key seen twice keeps its later value.
        when (reader.selectName(options)) {
        0 -> storageType = nullableStringAdapter.fromJson(reader)
        1 -> listingName = nullableStringAdapter.fromJson(reader)
        2 -> summary = nullableStringAdapter.fromJson(reader)
        3 -> address = nullableStringAdapter.fromJson(reader)
        4 -> street1 = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> postalCode = nullableStringAdapter.fromJson(reader)
        // Values go through the Int adapter, so a number such as 12.5, or one outside Int range,
        // makes the reader throw rather than round.
        8 -> monthlyPrice = nullableIntAdapter.fromJson(reader)
        9 -> canStoreVehicle = nullableBooleanAdapter.fromJson(reader)
        10 -> exposureParamValue = nullableStringAdapter.fromJson(reader)
        11 -> length = nullableIntAdapter.fromJson(reader)
        12 -> width = nullableIntAdapter.fromJson(reader)
        13 -> features = nullableListOfStringAdapter.fromJson(reader)
        14 -> latitude = nullableDoubleAdapter.fromJson(reader)
        15 -> longitude = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property has a default, so the primary constructor always suffices and no presence mask
    // is kept.
    return NewListing(
        storageType = storageType,
        listingName = listingName,
        summary = summary,
        address = address,
        street1 = street1,
        city = city,
        state = state,
        postalCode = postalCode,
        monthlyPrice = monthlyPrice,
        canStoreVehicle = canStoreVehicle,
        exposureParamValue = exposureParamValue,
        length = length,
        width = width,
        features = features,
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value: NewListing?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, one name call followed by one value each.
    writer.beginObject()
    writer.name("storage_type")
    // Null properties still go through their name call; the writer's serializeNulls setting
    // decides whether they appear as null or are dropped.
    nullableStringAdapter.toJson(writer, value.storageType)
    writer.name("listing_name")
    nullableStringAdapter.toJson(writer, value.listingName)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value.summary)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("street1")
    nullableStringAdapter.toJson(writer, value.street1)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value.postalCode)
    writer.name("monthly_price")
    nullableIntAdapter.toJson(writer, value.monthlyPrice)
    writer.name("can_store_vehicle")
    nullableBooleanAdapter.toJson(writer, value.canStoreVehicle)
    writer.name("exposure")
    nullableStringAdapter.toJson(writer, value.exposureParamValue)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value.length)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("features")
    nullableListOfStringAdapter.toJson(writer, value.features)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NewListing)"
}

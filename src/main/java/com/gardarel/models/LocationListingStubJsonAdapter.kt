/*
 * Moshi adapter that maps LocationListingStub to and from a JSON object with eleven snake_case
 * keys. The constructor resolves seven adapters once, and fields of the same type share them; for
 * example, intAdapter serves id, length and width. fromJson gathers values into nullable locals in
 * any key order and builds the stub only after endObject. fees, id, length, storage_type and width
 * are required, and their errors come from ReaderErrors rather than Moshi's Util. toJson names all
 * eleven keys in constructor order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonsupport.ReaderErrors
import com.gardarel.android.notification.StringTable

public class LocationListingStubJsonAdapter(moshi: Moshi) : JsonAdapter<LocationListingStub>() {
  /**
   * Positions matter: selectName returns an index into this list, and the when in fromJson relies
   * on it; for example, storage_type is 7 and can_store_vehicle is 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exposure", "fees",
      "hide_service_fee", "id", "is_discounted", "length", "metadata", "storage_type", "width",
      "max_quantity", "can_store_vehicle")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "exposure")

  private val listOfListingFeeAdapter: JsonAdapter<List<ListingFee>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingFee::class.java),
      emptySet(), "fees")

  /**
   * One boxed Boolean adapter serves hide_service_fee, is_discounted and can_store_vehicle, so a
   * JSON null becomes null for each of them.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideServiceFee")

  /**
   * Primitive int adapter shared by id, length and width; these fields are required, and fromJson
   * turns a null result into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableListOfListingMetadataItemAdapter:
      JsonAdapter<List<ListingMetadataItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingMetadataItem::class.java),
      emptySet(), "metadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storageType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxQuantity")

  public override fun toString(): String {
    return StringTable.build(41, "GeneratedJsonAdapter(LocationListingStub)")
  }

  /**
   * Example: {"id":3,"fees":[],"length":10,"width":5,"storage_type":"a"} yields a stub whose
   * nullable fields are all null; without width, the final build throws missingProperty for width.
   */
  public override fun fromJson(reader: JsonReader): LocationListingStub {
    var exposure: String? = null
    var fees: List<ListingFee>? = null
    var hideServiceFee: Boolean? = null
    var id: Int? = null
    var isDiscounted: Boolean? = null
    var length: Int? = null
    var metadata: List<ListingMetadataItem>? = null
    var storageType: String? = null
    var width: Int? = null
    var maxQuantity: Int? = null
    var canStoreVehicle: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> exposure = this.nullableStringAdapter.fromJson(reader)
        // A value that is present but null fails here with unexpectedNull; a key that is absent
        // altogether fails later with missingProperty, once the whole object is read.
        1 -> fees = this.listOfListingFeeAdapter.fromJson(reader) ?: throw
            ReaderErrors.unexpectedNull("fees", "fees", reader)
        2 -> hideServiceFee = this.nullableBooleanAdapter.fromJson(reader)
        3 -> id = this.intAdapter.fromJson(reader) ?: throw ReaderErrors.unexpectedNull("id", "id",
            reader)
        4 -> isDiscounted = this.nullableBooleanAdapter.fromJson(reader)
        5 -> length = this.intAdapter.fromJson(reader) ?: throw
            ReaderErrors.unexpectedNull("length", "length", reader)
        6 -> metadata = this.nullableListOfListingMetadataItemAdapter.fromJson(reader)
        7 -> storageType = this.stringAdapter.fromJson(reader) ?: throw
            ReaderErrors.unexpectedNull("storageType", "storage_type", reader)
        8 -> width = this.intAdapter.fromJson(reader) ?: throw
            ReaderErrors.unexpectedNull("width", "width", reader)
        9 -> maxQuantity = this.nullableIntAdapter.fromJson(reader)
        10 -> canStoreVehicle = this.nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required locals are checked only now, after every key is consumed, so the error names the
    // first missing field in constructor order, with fees checked before id.
    return LocationListingStub(
      exposure = exposure,
      fees = fees ?: throw ReaderErrors.missingProperty("fees", "fees", reader),
      hideServiceFee = hideServiceFee,
      id = id ?: throw ReaderErrors.missingProperty("id", "id", reader),
      isDiscounted = isDiscounted,
      length = length ?: throw ReaderErrors.missingProperty("length", "length", reader),
      metadata = metadata,
      storageType = storageType ?: throw ReaderErrors.missingProperty("storageType", "storage_type",
          reader),
      width = width ?: throw ReaderErrors.missingProperty("width", "width", reader),
      maxQuantity = maxQuantity,
      canStoreVehicle = canStoreVehicle
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LocationListingStub?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether keys with null values, such as exposure, actually appear in the output depends on
    // the writer's serializeNulls setting.
    writer.name("exposure")
    this.nullableStringAdapter.toJson(writer, value_.exposure)
    writer.name("fees")
    this.listOfListingFeeAdapter.toJson(writer, value_.fees)
    writer.name("hide_service_fee")
    this.nullableBooleanAdapter.toJson(writer, value_.hideServiceFee)
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("is_discounted")
    this.nullableBooleanAdapter.toJson(writer, value_.isDiscounted)
    writer.name("length")
    this.intAdapter.toJson(writer, value_.length)
    writer.name("metadata")
    this.nullableListOfListingMetadataItemAdapter.toJson(writer, value_.metadata)
    writer.name("storage_type")
    this.stringAdapter.toJson(writer, value_.storageType)
    writer.name("width")
    this.intAdapter.toJson(writer, value_.width)
    writer.name("max_quantity")
    this.nullableIntAdapter.toJson(writer, value_.maxQuantity)
    writer.name("can_store_vehicle")
    this.nullableBooleanAdapter.toJson(writer, value_.canStoreVehicle)
    writer.endObject()
  }
}

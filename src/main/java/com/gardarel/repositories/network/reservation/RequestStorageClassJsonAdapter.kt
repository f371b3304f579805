/*
 * Converts RequestStorageClass to and from a JSON object, using separate adapters for the required
 * and the nullable values. fromJson accepts null or absence for every key except "storage_domain",
 * which throws through JsonErrors when it is null or missing. The nested fields object and the
 * checks list are read and written by their own adapters. toJson writes all six keys in the order
 * of the options table.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

class RequestStorageClassJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestStorageClass>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storage_domain",
      "operating_group", "storage_class", "length", "fields", "checks")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "storageDomain")

  /**
   * Shared by operating_group and storage_class, so both accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "operatingGroup")

  /**
   * Requested with the boxed Integer type, so a JSON null for length is returned as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "length")

  private val nullableRequestStorageClassFieldsAdapter:
      JsonAdapter<ReservationRequest.RequestStorageClassFields?> =
      moshi.adapter<ReservationRequest.RequestStorageClassFields?>(ReservationRequest.RequestStorageClassFields::class.java,
      emptySet(), "fields")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "checks")

  public override fun toString(): String = StringTable.buildString(41, "GeneratedJsonAdapter(RequestStorageClass)")

  public override fun fromJson(reader: JsonReader): RequestStorageClass {
    var storageDomain: String? = null
    var operatingGroup: String? = null
    var storageClass: String? = null
    var length: Int? = null
    var fields: ReservationRequest.RequestStorageClassFields? = null
    var checks: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branches 1 to 5 store the adapter's result directly, null included, so a later null for a
      // repeated key replaces an earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // storage_domain is the only key that rejects an explicit null.
        0 -> storageDomain = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("storageDomain",
            "storage_domain", reader)
        1 -> operatingGroup = nullableStringAdapter.fromJson(reader)
        2 -> storageClass = nullableStringAdapter.fromJson(reader)
        3 -> length = nullableIntAdapter.fromJson(reader)
        4 -> fields = nullableRequestStorageClassFieldsAdapter.fromJson(reader)
        5 -> checks = nullableListOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, and that null becomes the property
    // value; for example, {"storage_domain": "x"} yields five null properties.
    return RequestStorageClass(
        storageDomain = storageDomain ?: throw JsonErrors.missingProperty("storageDomain",
            "storage_domain", reader),
      operatingGroup = operatingGroup,
      storageClass = storageClass,
      length = length,
      fields = fields,
      checks = checks
    )
  }

  /**
   * Null properties are still passed to their adapters; whether a key is kept for a null value
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RequestStorageClass?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storage_domain")
    stringAdapter.toJson(writer, value_.storageDomain)
    writer.name("operating_group")
    nullableStringAdapter.toJson(writer, value_.operatingGroup)
    writer.name("storage_class")
    nullableStringAdapter.toJson(writer, value_.storageClass)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value_.length)
    writer.name("fields")
    nullableRequestStorageClassFieldsAdapter.toJson(writer, value_.fields)
    writer.name("checks")
    nullableListOfStringAdapter.toJson(writer, value_.checks)
    writer.endObject()
  }
}

/*
 * Converts StorageClassInfoNW to and from JSON by handing each property to a nested Moshi adapter
 * that is built once in the constructor. Reading matches keys by their position in options, and
 * unknown keys are skipped. Writing always emits the five names in one fixed order. The domain and
 * class values go through whatever adapters the given Moshi resolves for those types.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [Moshi] generated adaptor for [StorageClassInfoNW].
 */
class StorageClassInfoNWJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StorageClassInfoNW>() {
  /**
   * selectName returns a name's index in this list, or -1 when the name is not in it; branches 0
   * to 4 in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checks", "class", "domain",
      "info", "length")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "checks")

  /**
   * The last argument only labels Moshi's lookup errors, so it can be the Kotlin name
   * storageClassNW even though the JSON key is class.
   */
  private val nullableStorageClassNWAdapter: JsonAdapter<StorageDomainNW.StorageClassNW?> =
      moshi.adapter(StorageDomainNW.StorageClassNW::class.java, emptySet(), "storageClassNW")

  private val nullableStorageDomainNWAdapter: JsonAdapter<StorageDomainNW?> =
      moshi.adapter(StorageDomainNW::class.java, emptySet(), "domain")

  private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, String?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "classFieldInfoMap")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "length")

  override fun fromJson(reader: JsonReader): StorageClassInfoNW {
    // Every local starts null and stays null if its key never appears, so a missing key and an
    // explicit JSON null give the same result.
    var checks: List<String>? = null
    var storageClassNW: StorageDomainNW.StorageClassNW? = null
    var domain: StorageDomainNW? = null
    var classFieldInfoMap: Map<String, String?>? = null
    var length: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> checks = nullableListOfStringAdapter.fromJson(reader)
        1 -> storageClassNW = nullableStorageClassNWAdapter.fromJson(reader)
        2 -> domain = nullableStorageDomainNWAdapter.fromJson(reader)
        3 -> classFieldInfoMap = nullableMapOfStringNullableStringAdapter.fromJson(reader)
        4 -> length = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required, so an empty object {} yields an instance with all five properties null;
    // a repeated key keeps the last value read.
    return StorageClassInfoNW(
        checks = checks,
        storageClassNW = storageClassNW,
        domain = domain,
        classFieldInfoMap = classFieldInfoMap,
        length = length
    )
  }

  override fun toJson(writer: JsonWriter, value_: StorageClassInfoNW?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checks")
    nullableListOfStringAdapter.toJson(writer, value_.checks)
    writer.name("class")
    nullableStorageClassNWAdapter.toJson(writer, value_.storageClassNW)
    writer.name("domain")
    nullableStorageDomainNWAdapter.toJson(writer, value_.domain)
    writer.name("info")
    nullableMapOfStringNullableStringAdapter.toJson(writer, value_.classFieldInfoMap)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value_.length)
    writer.endObject()
  }

  /**
   * 40 is only the builder's initial capacity; the result is
   * GeneratedJsonAdapter(StorageClassInfoNW).
   */
  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("StorageClassInfoNW").append(')') }
}

/*
 * Converts AllowedStorageClassesResponse to and from JSON with Moshi, one field at a time.
 * fromJson walks the object once and matches each name against options by index. It hands the list
 * and the boolean to child adapters built from the shared Moshi instance, and builds the response
 * only after endObject. toJson writes both keys in a fixed order. Both fields are mandatory: a
 * JSON null raises unexpectedNull and an absent key raises missingProperty.
 */
package com.gardarel.repositories.network.storageinventory

import com.gardarel.android.notification.StringTable
import com.gardarel.models.StorageDomainNW
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AllowedStorageClassesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AllowedStorageClassesResponse>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is domains and 1 is
   * success.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("domains",
      "success")

  private val listOfStorageDomainNWAdapter: JsonAdapter<List<StorageDomainNW>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StorageDomainNW::class.java), emptySet(), "domains")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  public override fun toString(): String = StringTable.get(51, "GeneratedJsonAdapter(AllowedStorageClassesResponse)")

  public override fun fromJson(reader: JsonReader): AllowedStorageClassesResponse {
    // The locals start as null, so a value still null after the loop means its key never appeared.
    var domains: List<StorageDomainNW>? = null
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> domains = listOfStorageDomainNWAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("domains", "domains", reader)
        1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next name, so
          // {"domains":[],"extra":1,"success":true} still parses.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-field checks, so a missing key is reported only once the
    // whole object has been consumed.
    reader.endObject()
    return AllowedStorageClassesResponse(
        domains = domains ?: throw Util.missingProperty("domains", "domains", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AllowedStorageClassesResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are always written in declaration order, domains then success, whatever order they had
    // on input.
    writer.name("domains")
    listOfStorageDomainNWAdapter.toJson(writer, `value`.domains)
    writer.name("success")
    booleanAdapter.toJson(writer, `value`.success)
    writer.endObject()
  }
}

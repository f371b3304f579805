/*
 * Converts the nested relevant-info object of a host quality alert between JSON and its Kotlin
 * type with Moshi. The constructor resolves one adapter per value type, and every field of that
 * type reuses it. fromJson matches keys by their position in options, and toJson writes them back
 * under the same snake_case names. All three fields are nullable, so an absent key or a JSON null
 * leaves the property null rather than failing.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HostQualityAlertItem_HostQualityAlertRelevantInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<HostQualityAlertItem.HostQualityAlertRelevantInfo>() {
  /**
   * Indices here drive the when in fromJson: 0 is address, 1 is location_id and 2 is variation_id,
   * so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "location_id",
      "variation_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address")

  /**
   * Boxed Integer type so a JSON null maps to null; location_id and variation_id both use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "locationId")

  public override fun toString(): String {
    return ("GeneratedJsonAdapter(HostQualityAlertItem.HostQualityAlertRelevantInfo)")
  }

  public override fun fromJson(reader: JsonReader): HostQualityAlertItem.HostQualityAlertRelevantInfo {
    var address: String? = null
    var locationId: Int? = null
    var variationId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> address = this.nullableStringAdapter.fromJson(reader)
        1 -> locationId = this.nullableIntAdapter.fromJson(reader)
        2 -> variationId = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HostQualityAlertItem.HostQualityAlertRelevantInfo(
      address = address,
      locationId = locationId,
      variationId = variationId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HostQualityAlertItem.HostQualityAlertRelevantInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    this.nullableStringAdapter.toJson(writer, value_.address)
    writer.name("location_id")
    this.nullableIntAdapter.toJson(writer, value_.locationId)
    writer.name("variation_id")
    this.nullableIntAdapter.toJson(writer, value_.variationId)
    writer.endObject()
  }
}

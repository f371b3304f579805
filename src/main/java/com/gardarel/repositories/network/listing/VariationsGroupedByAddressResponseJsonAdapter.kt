/*
 * Converts the grouped response to and from a JSON object with two required keys. page is decoded
 * through a List adapter whose element type is ListingVariationPage, so each group goes through
 * that class's own adapter. page_info goes through PageInfo's adapter. fromJson rejects a null or
 * missing key with a Moshi error naming both the property and the JSON name. toJson writes page,
 * then page_info.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** The Moshi adapter of [VariationsGroupedByAddressResponse]: its address pages and their page info. */
class VariationsGroupedByAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VariationsGroupedByAddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page", "page_info")

  /**
   * Types.newParameterizedType builds the List of ListingVariationPage type at runtime, since a
   * Kotlin class literal cannot carry the type argument.
   */
  private val listOfPageAdapter: JsonAdapter<List<VariationsGroupedByAddressResponse.ListingVariationPage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VariationsGroupedByAddressResponse.ListingVariationPage::class.java),
      emptySet(), "pageItems")

  private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

  override fun fromJson(reader: JsonReader): VariationsGroupedByAddressResponse {
    var pageItems: List<VariationsGroupedByAddressResponse.ListingVariationPage>? = null
    var pageInfo: PageInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null fails.
        0 -> pageItems = listOfPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageItems", "page", reader)
        1 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo", "page_info", reader)
        -1 -> {
          // Unknown keys are consumed, name and value, so the loop continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VariationsGroupedByAddressResponse(
      pageItems = pageItems ?: throw Util.missingProperty("pageItems", "page", reader),
      pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VariationsGroupedByAddressResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("page")
    listOfPageAdapter.toJson(writer, value_.pageItems)
    writer.name("page_info")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VariationsGroupedByAddressResponse)"
}

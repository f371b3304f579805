/*
 * Moshi adapter for VariationsForSingleAddressResponse. fromJson matches each key by its index in
 * the options table, decodes the value with the variation-list, PageInfo or Int adapter, and
 * stores it in a local variable. After the object closes it builds the response, failing if page,
 * page_info or total was never seen. toJson writes the three fields in a fixed order.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.ListingVariation
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariationsForSingleAddressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VariationsForSingleAddressResponse>() {
  /**
   * Index order here must match the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page", "page_info", "total")

  /**
   * Element decoding is handed to whatever adapter the Moshi instance provides for
   * ListingVariation.
   */
  private val listOfListingVariationAdapter: JsonAdapter<List<ListingVariation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingVariation::class.java),
      emptySet(), "page")

  private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java,
      emptySet(), "pageInfo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  override fun fromJson(reader: JsonReader): VariationsForSingleAddressResponse {
    var page: List<ListingVariation>? = null
    var pageInfo: PageInfo? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for page, page_info or total fails at once with unexpectedNull; an empty
          // page array is accepted.
          page = listOfListingVariationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page",
              "page", reader)
        }
        1 -> {
          pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo",
              "page_info", reader)
        }
        2 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field whose key never appeared is still null here and throws missingProperty.
    return VariationsForSingleAddressResponse(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VariationsForSingleAddressResponse?) {
    // This adapter rejects a null response; wrap it with nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    listOfListingVariationAdapter.toJson(writer, value_!!.page)
    writer.name("page_info")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"VariationsForSingleAddressResponse"})"
}

/*
 * Converts one address group to and from JSON: an optional address string, a required list of
 * ListingVariation and a required page_info. The nested list and object values go to adapters
 * fetched from Moshi once, when this adapter is constructed. fromJson only gathers values in the
 * loop and checks required ones after the object closes. toJson calls name for all three keys,
 * including address when it is null.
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

/** The Moshi adapter of one address page: its address (null when it has none), its variations and page info. */
class VariationsGroupedByAddressResponse_ListingVariationPageJsonAdapter(moshi: Moshi) :
    JsonAdapter<VariationsGroupedByAddressResponse.ListingVariationPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "page", "page_info")

  /**
   * A nullable adapter, so a JSON null address is stored as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

  /**
   * The element type is built at runtime so Moshi can supply the ListingVariation adapter for each
   * item.
   */
  private val listOfListingVariationAdapter: JsonAdapter<List<ListingVariation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingVariation::class.java), emptySet(), "page")

  private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

  override fun fromJson(reader: JsonReader): VariationsGroupedByAddressResponse.ListingVariationPage {
    var address: String? = null
    var page: List<ListingVariation>? = null
    var pageInfo: PageInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No throw here: an address key holding null and a missing address key both leave address
        // null.
        0 -> address = nullableStringAdapter.fromJson(reader)
        // Example: "page": [] gives an empty list, while "page": null throws.
        1 -> page = listOfListingVariationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        2 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo", "page_info", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only page and page_info are checked after the loop; address passes through as read.
    return VariationsGroupedByAddressResponse.ListingVariationPage(
      address = address,
      page = page ?: throw Util.missingProperty("page", "page", reader),
      pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VariationsGroupedByAddressResponse.ListingVariationPage?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("page")
    listOfListingVariationAdapter.toJson(writer, value_.page)
    writer.name("page_info")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VariationsGroupedByAddressResponse.ListingVariationPage)"
}

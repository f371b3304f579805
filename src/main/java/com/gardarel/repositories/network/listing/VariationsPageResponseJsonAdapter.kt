/*
 * Converts VariationsPageResponse to and from JSON by hand, using delegate adapters that it gets
 * from the Moshi instance at construction. fromJson walks the object and stores the three values
 * in nullable locals, then builds the response, failing if any value never appeared. toJson writes
 * the same three keys back in a fixed order, each through its matching delegate adapter.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.ListingVariation
import com.gardarel.repositories.network.pagination.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import xb.Util

class VariationsPageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VariationsPageResponse>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the 0, 1
   * and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page", "page_info",
      "total")

  private val listOfListingVariationAdapter: JsonAdapter<List<ListingVariation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingVariation::class.java),
      emptySet(), "variations")

  private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java,
      emptySet(), "pageInfo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "total")

  override fun fromJson(reader: JsonReader): VariationsPageResponse {
    // A null local means the key has not been seen yet. A key present with a JSON null throws at
    // once, and a key never seen throws after the loop. If a key repeats, its last value wins.
    var variations: List<ListingVariation>? = null
    var pageInfo: PageInfo? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          variations = listOfListingVariationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variations", "page", reader)
        }
        1 -> {
          pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo", "page_info", reader)
        }
        2 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after its name keeps the reader aligned, so extra keys in the input
          // are ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"page":[],"total":3} has no "page_info", so building the response throws for
    // pageInfo.
    return VariationsPageResponse(
        variations = variations ?: throw Util.missingProperty("variations", "page", reader),
        pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VariationsPageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    listOfListingVariationAdapter.toJson(writer, value.variations)
    writer.name("page_info")
    pageInfoAdapter.toJson(writer, value.pageInfo)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(VariationsPageResponse)") }
}

/*
 * Converts AvailableReviewRequestPromptResponse to and from JSON with Moshi. fromJson walks the
 * object's keys once and matches each key against options. It passes each value to that field's
 * adapter, which is built once in the constructor. The response is built only after endObject, so
 * all three fields are required. toJson writes the keys back in a fixed order, using the same
 * adapters.
 */
package com.gardarel.repositories.network.review

import com.gardarel.models.AvailableReviewRequestPrompt
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvailableReviewRequestPromptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableReviewRequestPromptResponse>() {
  /**
   * The order of the keys here sets the indexes that selectName returns: 0 is page, 1 is total and
   * 2 is page_info. Adding a key means adding a matching when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page", "total", "page_info")
  private val listOfAvailableReviewRequestPromptAdapter: JsonAdapter<List<AvailableReviewRequestPrompt>> =
      moshi.adapter<List<AvailableReviewRequestPrompt>>(Types.newParameterizedType(List::class.java, AvailableReviewRequestPrompt::class.java),
      emptySet(), "page")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "total")
  private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter<PageInfo>(PageInfo::class.java,
      emptySet(), "pageInfo")

  override fun toString(): String = "GeneratedJsonAdapter(AvailableReviewRequestPromptResponse)"

  public override fun fromJson(reader: JsonReader): AvailableReviewRequestPromptResponse {
    var page: List<AvailableReviewRequestPrompt>? = null
    var total: Int? = null
    var pageInfo: PageInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value. An explicit JSON null for any field
      // throws at once, but a missing key is only detected after the loop.
      when (reader.selectName(options)) {
        0 -> page = listOfAvailableReviewRequestPromptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo",
            "page_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object without total fails here with a missing-property error that names
    // total.
    return AvailableReviewRequestPromptResponse(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvailableReviewRequestPromptResponse?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output keys use the JSON names, such as page_info rather than pageInfo, which matches what
    // fromJson expects.
    writer.beginObject()
    writer.name("page")
    listOfAvailableReviewRequestPromptAdapter.toJson(writer, value_.page)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("page_info")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.endObject()
  }
}

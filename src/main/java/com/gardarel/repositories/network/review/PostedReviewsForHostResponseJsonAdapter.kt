/*
 * Converts PostedReviewsForHostResponse to and from JSON with Moshi. fromJson reads each key,
 * matches it against options and passes the value to that field's adapter. After endObject it
 * checks that page and page_info were present. average_rating and total go through nullable
 * adapters, so a null or missing value simply stays null. toJson writes all four keys in a fixed
 * order.
 */
package com.gardarel.repositories.network.review

import com.gardarel.models.PostedReviewForHost
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostedReviewsForHostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostedReviewsForHostResponse>() {
  /**
   * The position of each name is the index that selectName returns, so the when branches 0 to 3
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page", "average_rating",
      "total", "page_info")
  private val listOfPostedReviewForHostAdapter: JsonAdapter<List<PostedReviewForHost>> =
      moshi.adapter<List<PostedReviewForHost>>(Types.newParameterizedType(List::class.java,
      PostedReviewForHost::class.java), emptySet(), "page")
  /**
   * Uses the object Double class rather than the primitive, so this adapter can read and write
   * JSON null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "averageRating")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "total")
  private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter<PageInfo>(PageInfo::class.java,
      emptySet(), "pageInfo")

  override fun toString(): String = "GeneratedJsonAdapter(PostedReviewsForHostResponse)"

  public override fun fromJson(reader: JsonReader): PostedReviewsForHostResponse {
    var page: List<PostedReviewForHost>? = null
    var averageRating: Double? = null
    var total: Int? = null
    var pageInfo: PageInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> page = listOfPostedReviewForHostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page",
            "page", reader)
        // There is no null check here, so an object with only page and page_info yields null for
        // both averageRating and total.
        1 -> averageRating = nullableDoubleAdapter.fromJson(reader)
        2 -> total = nullableIntAdapter.fromJson(reader)
        3 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo",
            "page_info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader lined up on the next key when a
          // key is not in options.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostedReviewsForHostResponse(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        averageRating = averageRating,
        total = total,
        pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "page_info", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostedReviewsForHostResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    listOfPostedReviewForHostAdapter.toJson(writer, value_.page)
    writer.name("average_rating")
    // A null rating goes to the nullable adapter, which writes a JSON null; the writer drops that
    // null unless it serializes nulls.
    nullableDoubleAdapter.toJson(writer, value_.averageRating)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("page_info")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.endObject()
  }
}

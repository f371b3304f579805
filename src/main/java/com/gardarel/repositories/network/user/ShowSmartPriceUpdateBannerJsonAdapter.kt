/*
 * Converts between JSON objects with the keys end_date, show_banner and url and
 * ShowSmartPriceUpdateBanner values, using Moshi adapters for a boxed Long, a boxed Boolean and a
 * String. fromJson matches each key against a prebuilt options table, collects values into locals
 * and builds the object after the JSON object closes; toJson writes the three keys back in a fixed
 * order.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShowSmartPriceUpdateBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowSmartPriceUpdateBanner>() {
  /**
   * Positions in this list are the indices selectName returns, so they must stay in step with the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("end_date", "show_banner", "url")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mEndDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showBanner")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): ShowSmartPriceUpdateBanner {
    // Every field is nullable, so a key that is absent and a key holding JSON null both leave its
    // value null.
    var mEndDate: Long? = null
    var showBanner: Boolean? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mEndDate = nullableLongAdapter.fromJson(reader)
        1 -> showBanner = nullableBooleanAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShowSmartPriceUpdateBanner(
        mEndDate = mEndDate,
        showBanner = showBanner,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value: ShowSmartPriceUpdateBanner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written, but a null value is written as null or dropped along with its name
    // according to the writer's serializeNulls setting.
    writer.name("end_date")
    nullableLongAdapter.toJson(writer, value.mEndDate)
    writer.name("show_banner")
    nullableBooleanAdapter.toJson(writer, value.showBanner)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ShowSmartPriceUpdateBanner)"
}

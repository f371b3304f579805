/*
 * Converts ListingPriceInfo, an object holding one required fees array, to and from JSON. Each
 * array element is read and written by whatever adapter Moshi resolves for ListingFee, so a
 * failure in any element fails the whole read. A missing fees key or a null value throws, while an
 * empty array is accepted and yields an empty list.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ListingPriceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ListingPriceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fees")

  /**
   * Types.newParameterizedType keeps the element type, which a bare List::class.java would lose to
   * erasure.
   */
  private val listOfListingFeeAdapter: JsonAdapter<List<ListingFee>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingFee::class.java),
      emptySet(), "fees")

  public override fun toString(): String {
    return "GeneratedJsonAdapter(ListingPriceInfo)"
  }

  public override fun fromJson(reader: JsonReader): ListingPriceInfo {
    var fees: List<ListingFee>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> fees = this.listOfListingFeeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fees", "fees", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListingPriceInfo(
      fees = fees ?: throw Util.missingProperty("fees", "fees", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListingPriceInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fees")
    this.listOfListingFeeAdapter.toJson(writer, value_.fees)
    writer.endObject()
  }
}

package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ListingFeeJsonAdapter(moshi: Moshi) : JsonAdapter<ListingFee>() {
  /**
   * Index 0 is the JSON key "fee", which is read into listingFeeType. Index 1 is "amt".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fee", "amt")

  private val listingFeeTypeAdapter: JsonAdapter<ListingFeeType> =
      moshi.adapter(ListingFeeType::class.java, emptySet(), "listingFeeType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amt")

  public override fun toString(): String {
    return "GeneratedJsonAdapter(ListingFee)"
  }

  /**
   * Both fields are required. An explicit null fails while reading, and a missing key fails after
   * endObject. A repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): ListingFee {
    var listingFeeType: ListingFeeType? = null
    var amt: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Error messages name the Kotlin property first and the JSON key second.
        0 -> listingFeeType = this.listingFeeTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listingFeeType", "fee", reader)
        1 -> amt = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amt", "amt",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListingFee(
      listingFeeType = listingFeeType ?: throw Util.missingProperty("listingFeeType", "fee",
          reader),
      amt = amt ?: throw Util.missingProperty("amt", "amt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListingFee?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output keys mirror the options, so a written fee reads back through this adapter.
    writer.beginObject()
    writer.name("fee")
    this.listingFeeTypeAdapter.toJson(writer, value_.listingFeeType)
    writer.name("amt")
    this.intAdapter.toJson(writer, value_.amt)
    writer.endObject()
  }
}

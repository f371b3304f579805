/*
 * Converts SubmitReviewPromptData to and from a JSON object whose keys are snake_case. fromJson
 * matches each key by its index in options and hands the value to one of three per-type adapters,
 * which init gets from Moshi. listing_id is the only required key: an explicit null throws
 * unexpectedNull and a missing key throws missingProperty. Unknown keys are skipped, and absent
 * optional keys stay null. toJson names all seven keys in a fixed order.
 */
package com.gardarel.repositories.network.bff


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SubmitReviewPromptDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitReviewPromptData>() {
  /**
   * These positions 0 to 6 are the numbers matched in fromJson's when. Reordering this list
   * without changing the when would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "host_name",
      "listing_id",
      "listing_photo_url",
      "profile_photo_url",
      "prompt_title",
      "google_maps_review_url",
      "reservation_id"
  )

  private val nullableStringAdapter: JsonAdapter<String?>
  private val intAdapter: JsonAdapter<Int>
  /**
   * Uses the boxed Integer type, so a JSON null for reservation_id comes back as null and is not
   * rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?>

  init {
    val emptySet = emptySet<Annotation>()
    nullableStringAdapter = moshi.adapter(
        String::class.java,
        emptySet, "hostName")
    // The primitive int adapter. fromJson treats a null result from it as an error for listing_id.
    intAdapter = moshi.adapter(
        Int::class.java,
        emptySet, "listingId")
    nullableIntAdapter = moshi.adapter(
        Int::class.javaObjectType,
        emptySet, "reservationId")
  }

  override fun toString(): String = buildString(44) { append(
      "GeneratedJsonAdapter(SubmitReviewPromptData)") }
  override fun fromJson(reader: JsonReader): SubmitReviewPromptData {
    reader.beginObject()

    var hostName: String? = null
    // Held as nullable here so that a key that never appeared can be told apart from a key that
    // was read.
    var listingId: Int? = null
    var listingPhotoUrl: String? = null
    var profilePhotoUrl: String? = null
    var promptTitle: String? = null
    var googleMapsReviewUrl: String? = null
    var reservationId: Int? = null
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hostName = nullableStringAdapter.fromJson(reader)
        1 -> {
          // This branch fires for "listing_id": null. An absent key is caught later, when the
          // object is built.
          listingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingId", "listing_id",
              reader)
        }
        2 -> listingPhotoUrl = nullableStringAdapter.fromJson(reader)
        3 -> profilePhotoUrl = nullableStringAdapter.fromJson(reader)
        4 -> promptTitle = nullableStringAdapter.fromJson(reader)
        5 -> googleMapsReviewUrl =
            nullableStringAdapter.fromJson(reader)
        6 -> reservationId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed. Otherwise the reader would be left in
          // the middle of a pair.
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    // For example, {"listing_id": 5} gives listingId 5 and null for the other six fields, while {}
    // throws missingProperty.
    return SubmitReviewPromptData(
      hostName = hostName,
      listingId = listingId ?: throw Util.missingProperty("listingId",
          "listing_id", reader),
      listingPhotoUrl = listingPhotoUrl,
      profilePhotoUrl = profilePhotoUrl,
      promptTitle = promptTitle,
      googleMapsReviewUrl = googleMapsReviewUrl,
      reservationId = reservationId)
  }

  override fun toJson(writer: JsonWriter,
      value_: SubmitReviewPromptData?) {
    // A null value is rejected here. Nulls are handled only when this adapter is wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("host_name")
    nullableStringAdapter.toJson(writer, value_.hostName)
    writer.name("listing_id")
    intAdapter.toJson(writer, value_.listingId)
    writer.name("listing_photo_url")
    nullableStringAdapter.toJson(writer, value_.listingPhotoUrl)
    writer.name("profile_photo_url")
    nullableStringAdapter.toJson(writer, value_.profilePhotoUrl)
    writer.name("prompt_title")
    nullableStringAdapter.toJson(writer, value_.promptTitle)
    writer.name("google_maps_review_url")
    nullableStringAdapter.toJson(writer, value_.googleMapsReviewUrl)
    writer.name("reservation_id")
    nullableIntAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}

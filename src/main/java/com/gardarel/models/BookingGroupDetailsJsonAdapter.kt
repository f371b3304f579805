/*
 * Converts BookingGroupDetails to and from a JSON object through Moshi, delegating each of six
 * keys to its own nullable adapter obtained from the Moshi instance once at construction. fromJson
 * reads keys in any order into local variables, skips unknown ones and builds the object from
 * them, so missing keys or JSON nulls leave properties null. toJson writes all six keys in the
 * order of options. Several JSON keys differ from property names: summary fills bookingGroup,
 * protection_plan fills groupProtectionPlanInfo, payout_details fills
 * bookingGroupUpcomingPayoutDetails and details fills bookingDetailsMap.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BookingGroupDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingGroupDetails>() {
  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, so inserting
   * or reordering a name requires renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("details",
      "protection_plan",
      "review",
      "summary",
      "payout_details",
      "host_info")

  /**
   * JSON object keys are always strings, so Moshi's map adapter parses each key with the Int
   * adapter; a key such as "17" becomes 17, and a non-numeric key fails the read.
   */
  private val nullableMapOfIntBookingDetailsAdapter: JsonAdapter<Map<Int, BookingGroupDetails.BookingDetails>?>
      =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType,
      BookingGroupDetails.BookingDetails::class.java), emptySet(), "bookingDetailsMap")

  private val nullableBookingGroupProtectionPlanInfoAdapter: JsonAdapter<BookingGroupDetails.BookingGroupProtectionPlanInfo?>
      = moshi.adapter(BookingGroupDetails.BookingGroupProtectionPlanInfo::class.java,
      emptySet(), "groupProtectionPlanInfo")

  private val nullableReviewAdapter: JsonAdapter<Review?> = moshi.adapter(Review::class.java,
      emptySet(), "review")

  private val nullableBookingGroupAdapter: JsonAdapter<BookingGroup?> =
      moshi.adapter(BookingGroup::class.java, emptySet(), "bookingGroup")

  private val nullableBookingGroupUpcomingPayoutDetailsAdapter:
      JsonAdapter<BookingGroupDetails.BookingGroupUpcomingPayoutDetails?> =
      moshi.adapter(BookingGroupDetails.BookingGroupUpcomingPayoutDetails::class.java, emptySet(),
      "bookingGroupUpcomingPayoutDetails")

  private val nullableBookingGroupHostInfoAdapter: JsonAdapter<BookingGroupDetails.BookingGroupHostInfo?> =
      moshi.adapter(BookingGroupDetails.BookingGroupHostInfo::class.java, emptySet(), "hostInfo")

  public override fun fromJson(reader: JsonReader): BookingGroupDetails {
    var bookingDetailsMap: Map<Int, BookingGroupDetails.BookingDetails>? = null
    var groupProtectionPlanInfo: BookingGroupDetails.BookingGroupProtectionPlanInfo? = null
    var review: Review? = null
    var bookingGroup: BookingGroup? = null
    var bookingGroupUpcomingPayoutDetails: BookingGroupDetails.BookingGroupUpcomingPayoutDetails? =
        null
    var hostInfo: BookingGroupDetails.BookingGroupHostInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bookingDetailsMap = nullableMapOfIntBookingDetailsAdapter.fromJson(reader)
        1 -> groupProtectionPlanInfo = nullableBookingGroupProtectionPlanInfoAdapter.fromJson(reader)
        2 -> review = nullableReviewAdapter.fromJson(reader)
        3 -> bookingGroup = nullableBookingGroupAdapter.fromJson(reader)
        4 -> bookingGroupUpcomingPayoutDetails =
            nullableBookingGroupUpcomingPayoutDetailsAdapter.fromJson(reader)
        5 -> hostInfo = nullableBookingGroupHostInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next name,
          // and a nested object or array under an unknown key is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingGroupDetails(
        bookingDetailsMap = bookingDetailsMap,
        groupProtectionPlanInfo = groupProtectionPlanInfo,
        review = review,
        bookingGroup = bookingGroup,
        bookingGroupUpcomingPayoutDetails = bookingGroupUpcomingPayoutDetails,
        hostInfo = hostInfo
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingGroupDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written even for null values; with Moshi's default of not serializing nulls the
    // writer drops such a name together with its null, so the output only has the non-null keys.
    writer.name("details")
    nullableMapOfIntBookingDetailsAdapter.toJson(writer, value_.bookingDetailsMap)
    writer.name("protection_plan")
    nullableBookingGroupProtectionPlanInfoAdapter.toJson(writer, value_.groupProtectionPlanInfo)
    writer.name("review")
    nullableReviewAdapter.toJson(writer, value_.review)
    writer.name("summary")
    nullableBookingGroupAdapter.toJson(writer, value_.bookingGroup)
    writer.name("payout_details")
    nullableBookingGroupUpcomingPayoutDetailsAdapter.toJson(writer,
        value_.bookingGroupUpcomingPayoutDetails)
    writer.name("host_info")
    nullableBookingGroupHostInfoAdapter.toJson(writer, value_.hostInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BookingGroupDetails").append(')') }
}

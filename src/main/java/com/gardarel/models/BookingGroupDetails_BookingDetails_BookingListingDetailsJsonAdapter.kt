/*
 * Converts a JSON object with twelve snake_case keys to and from BookingListingDetails. The
 * constructor asks Moshi once for a nullable adapter per value type, and fields of the same type
 * share it: the string adapter serves address and display_name, and the Int adapter serves id,
 * monthly_price and blueprint_listing_id. fromJson reads each name and value pair into a local
 * variable chosen by the name's position in options, then builds the object once the closing brace
 * is reached. toJson writes the same twelve keys back in a fixed order.
 */
package com.gardarel.models

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupDetails_BookingDetails_BookingListingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails.BookingListingDetails>() {
  /**
   * The position of each name here is the number selectName returns for it, so the numbered
   * branches in fromJson depend on this order. Inserting or moving a name without renumbering
   * those branches would send values into the wrong fields. Names are compared exactly, so
   * "displayName" or "Address" would fall to the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "address",
      "deleted", "display_name",
      "fees", "hide_service_fee",
      "id", "latitude",
      "longitude",
      "monthly_price", "photo",
      "blueprint_listing_id", "requires_renter_proof_of_residence")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "address")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType, emptySet(), "deleted")

  /**
   * This adapter reads the nested object under the JSON key "fees", and its value is stored in the
   * listingFeesInfo property.
   */
  private val nullableBookingListingFeesInfoAdapter:
      JsonAdapter<BookingGroupDetails.BookingDetails.BookingListingDetails.BookingListingFeesInfo?> =
      moshi.adapter(BookingGroupDetails.BookingDetails.BookingListingDetails.BookingListingFeesInfo::class.java,
      emptySet(), "listingFeesInfo")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
      Double::class.javaObjectType, emptySet(), "latitude")

  private val nullablePhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(
      Photo::class.java, emptySet(), "photo")

  override fun toString(): String =
      StringTable.get(78, "GeneratedJsonAdapter(BookingGroupDetails.BookingDetails.BookingListingDetails)")
  
  override fun fromJson(reader: JsonReader):
      BookingGroupDetails.BookingDetails.BookingListingDetails {
    reader.beginObject()
    // Every local starts null, so a key missing from the JSON leaves its property null. If a key
    // appears twice, the later value overwrites the earlier one.
    var address: String? = null
    var deleted: Boolean? = null
    var displayName: String? = null
    var listingFeesInfo:
        BookingGroupDetails.BookingDetails.BookingListingDetails.BookingListingFeesInfo? = null
    var hideServiceFee: Boolean? = null
    var id: Int? = null
    var latitude: Double? = null
    var longitude: Double? = null
    // Filled from "monthly_price" and taken as is: 1200 becomes 1200 with no unit conversion. A
    // fractional value such as 1200.5 makes the Int adapter throw instead of rounding.
    var mMonthlyPriceDollars: Int? = null
    var photo: Photo? = null
    var blueprintListingId: Int? = null
    var requireRenterProofOfResidence: Boolean? = null
    // Each pass consumes exactly one name and its value, and the loop stops at the object's
    // closing brace. selectName returns -1 for any name not in options.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> deleted = nullableBooleanAdapter.fromJson(reader)
        2 -> displayName = nullableStringAdapter.fromJson(reader)
        3 -> listingFeesInfo = nullableBookingListingFeesInfoAdapter.fromJson(reader)
        4 -> hideServiceFee = nullableBooleanAdapter.fromJson(reader)
        5 -> id = nullableIntAdapter.fromJson(reader)
        6 -> latitude = nullableDoubleAdapter.fromJson(reader)
        7 -> longitude = nullableDoubleAdapter.fromJson(reader)
        8 -> mMonthlyPriceDollars = nullableIntAdapter.fromJson(reader)
        9 -> photo = nullablePhotoAdapter.fromJson(reader)
        10 -> blueprintListingId = nullableIntAdapter.fromJson(reader)
        11 -> requireRenterProofOfResidence = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be skipped along with the name. Otherwise the next selectName would
          // find a value where it expects a name.
          reader.skipValue()
        }
      }
    }
    // endObject fails unless the reader is at the closing brace, and the loop above only exits
    // there.
    reader.endObject()
    return BookingGroupDetails.BookingDetails.BookingListingDetails(
        address = address,
        deleted = deleted,
        displayName = displayName,
        listingFeesInfo = listingFeesInfo,
        hideServiceFee = hideServiceFee,
        id = id,
        latitude = latitude,
        longitude = longitude,
        mMonthlyPriceDollars = mMonthlyPriceDollars,
        photo = photo,
        blueprintListingId = blueprintListingId,
        requireRenterProofOfResidence = requireRenterProofOfResidence
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: BookingGroupDetails.BookingDetails.BookingListingDetails?) {
    // A null value is refused here rather than written as JSON null. Callers holding a nullable
    // value must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its property is null. Whether the null then appears in the
    // output or the name is dropped depends on the writer's serializeNulls setting.
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value_.deleted)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value_.displayName)
    // listingFeesInfo is written back under "fees", the same key option 3 reads, so reading and
    // then writing keeps the key name.
    writer.name("fees")
    nullableBookingListingFeesInfoAdapter.toJson(writer, value_.listingFeesInfo)
    writer.name("hide_service_fee")
    nullableBooleanAdapter.toJson(writer, value_.hideServiceFee)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("monthly_price")
    nullableIntAdapter.toJson(writer, value_.mMonthlyPriceDollars)
    writer.name("photo")
    nullablePhotoAdapter.toJson(writer, value_.photo)
    writer.name("blueprint_listing_id")
    nullableIntAdapter.toJson(writer, value_.blueprintListingId)
    writer.name("requires_renter_proof_of_residence")
    nullableBooleanAdapter.toJson(writer, value_.requireRenterProofOfResidence)
    writer.endObject()
  }
}

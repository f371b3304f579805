/*
 * Converts the booking-group JSON object to and from BookingGroup. The constructor looks up one
 * delegate adapter per value type, and fields of the same type share a delegate. fromJson collects
 * values into local variables by key index and then builds BookingGroup with named arguments.
 * toJson writes all eighteen keys in the same order as the options table, so a round trip keeps
 * each value under its key.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingGroupJsonAdapter(moshi: Moshi) : JsonAdapter<BookingGroup>() {
    /**
     * The when in fromJson addresses keys by their position here: for example "reservations" is
     * index 9, "inquiries" is 10 and "booking_type" is 17. Inserting or reordering a name means
     * renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "charge_info",
        "collapsed_ids", "conversation_id", "duration", "end_date", "expires_at", "is_renter", "payout_info", "renter_name", "reservations", "inquiries", "resource_key", "resource_path", "start_date", "status", "raw_status", "transaction_id", "booking_type"
    )
    private val nullableBookingGroupChargeInfoAdapter: JsonAdapter<BookingGroupChargeInfo?> =
        moshi.adapter(
            BookingGroupChargeInfo::class.java, emptySet(), "bookingGroupChargeInfo"
        )
    /**
     * The element type is boxed Integer, so the list is read as List<Int> of objects; the list as
     * a whole may be null.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
        "collapsedIds"
    )
    /**
     * Shared by conversation_id and transaction_id. The label passed here is only the first field
     * name that uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "conversationId"
    )
    /**
     * One String adapter serves every string key: duration, end_date, expires_at, renter_name,
     * resource_key, resource_path, start_date, status, raw_status and booking_type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "duration"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "isRenter"
        )
    private val nullableBookingGroupPayoutInfoAdapter: JsonAdapter<BookingGroupPayoutInfo?> =
        moshi.adapter(
            BookingGroupPayoutInfo::class.java, emptySet(), "payoutInfo"
        )
    /**
     * Shared by the "reservations" and "inquiries" arrays. Each element goes to Moshi's adapter
     * for Booking, which is BookingJsonAdapter.
     */
    private val nullableListOfBookingAdapter: JsonAdapter<List<Booking>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Booking::class.java
        ),
        emptySet(), "reservationBookings"
    )

    /**
     * All locals start as null, so any key the server leaves out becomes a null property rather
     * than an error.
     */
    override fun fromJson(reader: JsonReader): BookingGroup {
        var bookingGroupChargeInfo: BookingGroupChargeInfo? = null
        var collapsedIds: List<Int>? = null
        var conversationId: Int? = null
        var duration: String? = null
        var mEndDate: String? = null
        var mExpiresAt: String? = null
        var isRenter: Boolean? = null
        var payoutInfo: BookingGroupPayoutInfo? = null
        var renterName: String? = null
        var reservationBookings: List<Booking>? = null
        var inquiryBookings: List<Booking>? = null
        var resourceKey: String? = null
        var resourcePath: String? = null
        var mStartDate: String? = null
        var mStatus: String? = null
        var mRawStatus: String? = null
        var bookingGroupTransactionId: Int? = null
        var mBookingType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one because each branch
            // only assigns.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bookingGroupChargeInfo = nullableBookingGroupChargeInfoAdapter.fromJson(reader)
                1 -> collapsedIds = nullableListOfIntAdapter.fromJson(reader)
                2 -> conversationId = nullableIntAdapter.fromJson(reader)
                3 -> duration = nullableStringAdapter.fromJson(reader)
                4 -> mEndDate = nullableStringAdapter.fromJson(reader)
                5 -> mExpiresAt = nullableStringAdapter.fromJson(reader)
                6 -> isRenter = nullableBooleanAdapter.fromJson(reader)
                7 -> payoutInfo = nullableBookingGroupPayoutInfoAdapter.fromJson(reader)
                8 -> renterName = nullableStringAdapter.fromJson(reader)
                // Index 9 and index 10 use the same list adapter but go to different fields.
                // Mixing up the two numbers would swap reservations with inquiries without any
                // error.
                9 -> reservationBookings = nullableListOfBookingAdapter.fromJson(reader)
                10 -> inquiryBookings = nullableListOfBookingAdapter.fromJson(reader)
                11 -> resourceKey = nullableStringAdapter.fromJson(reader)
                12 -> resourcePath = nullableStringAdapter.fromJson(reader)
                13 -> mStartDate = nullableStringAdapter.fromJson(reader)
                14 -> mStatus = nullableStringAdapter.fromJson(reader)
                15 -> mRawStatus = nullableStringAdapter.fromJson(reader)
                16 -> bookingGroupTransactionId = nullableIntAdapter.fromJson(reader)
                17 -> mBookingType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments keep the mapping right even if the order of BookingGroup's constructor
        // parameters changes.
        return BookingGroup(
            bookingGroupChargeInfo = bookingGroupChargeInfo,
            collapsedIds = collapsedIds,
            conversationId = conversationId,
            duration = duration,
            mEndDate = mEndDate,
            mExpiresAt = mExpiresAt,
            isRenter = isRenter,
            payoutInfo = payoutInfo,
            renterName = renterName,
            reservationBookings = reservationBookings,
            inquiryBookings = inquiryBookings,
            resourceKey = resourceKey,
            resourcePath = resourcePath,
            mStartDate = mStartDate,
            mStatus = mStatus,
            mRawStatus = mRawStatus,
            bookingGroupTransactionId = bookingGroupTransactionId,
            mBookingType = mBookingType
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: BookingGroup?) {
        // A null BookingGroup is refused here; write through nullSafe() when the value may be
        // null.
        if (`value_` == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written even when its value is null. With the writer's default
        // serializeNulls off, Moshi drops a null value together with its name.
        writer.beginObject()
        writer.name("charge_info")
        nullableBookingGroupChargeInfoAdapter.toJson(
            writer, `value_`.bookingGroupChargeInfo
        )
        writer.name("collapsed_ids")
        nullableListOfIntAdapter.toJson(writer, `value_`.collapsedIds)
        writer.name("conversation_id")
        nullableIntAdapter.toJson(writer, `value_`.conversationId)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, `value_`.duration)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, `value_`.mEndDate)
        writer.name("expires_at")
        nullableStringAdapter.toJson(writer, `value_`.mExpiresAt)
        writer.name("is_renter")
        nullableBooleanAdapter.toJson(writer, `value_`.isRenter)
        writer.name("payout_info")
        nullableBookingGroupPayoutInfoAdapter.toJson(writer, `value_`.payoutInfo)
        writer.name("renter_name")
        nullableStringAdapter.toJson(writer, `value_`.renterName)
        writer.name("reservations")
        nullableListOfBookingAdapter.toJson(writer, `value_`.reservationBookings)
        writer.name("inquiries")
        nullableListOfBookingAdapter.toJson(writer, `value_`.inquiryBookings)
        writer.name("resource_key")
        nullableStringAdapter.toJson(writer, `value_`.resourceKey)
        writer.name("resource_path")
        nullableStringAdapter.toJson(writer, `value_`.resourcePath)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, `value_`.mStartDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, `value_`.mStatus)
        writer.name("raw_status")
        nullableStringAdapter.toJson(writer, `value_`.mRawStatus)
        writer.name("transaction_id")
        nullableIntAdapter.toJson(writer, `value_`.bookingGroupTransactionId)
        writer.name("booking_type")
        nullableStringAdapter.toJson(writer, `value_`.mBookingType)
        writer.endObject()
    }

    /**
     * This label identifies the adapter in debugging output and has no effect on serialization.
     */
    override fun toString(): String = ("GeneratedJsonAdapter(BookingGroup)")
}

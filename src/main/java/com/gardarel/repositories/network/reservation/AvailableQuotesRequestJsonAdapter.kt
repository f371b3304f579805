/*
 * Moshi adapter that converts AvailableQuotesRequest to and from a JSON object. fromJson reads
 * keys in any order into local nullable variables, then builds the data class once the object is
 * closed. Required fields fail on an explicit null as soon as they are read, and on absence after
 * the whole object is read. toJson always writes the five keys in a fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailableQuotesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableQuotesRequest>() {

    /**
     * The index of each name here is the branch number matched in fromJson, so reordering this
     * list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "listing_id",
            "renter_id",
            "reservation_details",
            "reservation_id",
            "recurrence_day_of_month"
        )

    /**
     * One non-null Int adapter serves both listing_id and renter_id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "listingId"
        )

    private val reservationDetailsAdapter: JsonAdapter<ReservationDetails> =
        moshi.adapter(
            ReservationDetails::class.java,
            emptySet(),
            "reservationDetails"
        )

    /**
     * Shared by reservation_id and recurrence_day_of_month, both of which accept JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "reservationId"
        )

    override fun fromJson(reader: JsonReader): AvailableQuotesRequest {
        // Locals start as null so that, after the loop, null means the key never appeared.
        var listingId: Int? = null
        var renterId: Int? = null
        var reservationDetails: ReservationDetails? = null
        var reservationId: Int? = null
        var recurrenceDayOfMonth: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; a repeated key is read again and
            // the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    listingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "listingId", "listing_id", reader
                    )
                }
                1 -> {
                    renterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "renterId", "renter_id", reader
                    )
                }
                2 -> {
                    reservationDetails = reservationDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reservationDetails", "reservation_details", reader
                        )
                }
                // An explicit null and an absent key both leave this null, so the two cases cannot
                // be told apart.
                3 -> reservationId = nullableIntAdapter.fromJson(reader)
                4 -> recurrenceDayOfMonth = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name and its whole value, including nested objects or arrays,
                    // are consumed so that the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence checks run only after endObject, so an error reports a missing key rather than
        // a half-read object.
        reader.endObject()
        // For example, {"renter_id":1,"reservation_details":{...}} throws missingProperty for
        // listingId here.
        return AvailableQuotesRequest(
            listingId = listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
            renterId = renterId ?: throw Util.missingProperty("renterId", "renter_id", reader),
            reservationDetails = reservationDetails ?: throw Util.missingProperty(
                "reservationDetails", "reservation_details", reader
            ),
            reservationId = reservationId,
            recurrenceDayOfMonth = recurrenceDayOfMonth
        )
    }

    /**
     * Writes every key in declaration order, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value_: AvailableQuotesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing_id")
        intAdapter.toJson(writer, value_.listingId)
        writer.name("renter_id")
        intAdapter.toJson(writer, value_.renterId)
        writer.name("reservation_details")
        reservationDetailsAdapter.toJson(writer, value_.reservationDetails)
        writer.name("reservation_id")
        // Whether a null value produces the key at all follows the writer's serializeNulls
        // setting.
        nullableIntAdapter.toJson(writer, value_.reservationId)
        writer.name("recurrence_day_of_month")
        nullableIntAdapter.toJson(writer, value_.recurrenceDayOfMonth)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AvailableQuotesRequest)"
}

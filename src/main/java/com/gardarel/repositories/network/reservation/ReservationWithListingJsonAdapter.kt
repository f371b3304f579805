/*
 * Converts between ReservationWithListing and a JSON object holding nested "listing" and
 * "reservation" objects, passing each to an adapter resolved from the given Moshi instance. Both
 * properties are required. fromJson rejects an explicit JSON null as soon as it reads one, and
 * rejects a missing key only after the object closes, so an object with only "listing" fails on
 * "reservation". toJson writes listing first, then reservation.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JsonAdapter for [ReservationWithListing].  */
public class ReservationWithListingJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationWithListing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("listing", "reservation")

    /**
     * The third argument is only the field name Moshi uses in error messages; how Listing is
     * parsed depends on what the Moshi instance resolves.
     */
    private val listingAdapter: JsonAdapter<Listing> = moshi.adapter(Listing::class.java, setOf<Annotation>(), "listing")

    private val reservationAdapter: JsonAdapter<Reservation> = moshi.adapter(Reservation::class.java, setOf<Annotation>(), "reservation")

    public override fun fromJson(reader: JsonReader): ReservationWithListing {
        var listing: Listing? = null
        var reservation: Reservation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails right away, with the reader's current path, instead of
                // reaching the missing-property check after the loop.
                0 -> listing = listingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "listing", "listing", reader
                )
                1 -> reservation = reservationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reservation", "reservation", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in either order, and if one repeats, the later value wins because each
        // branch simply reassigns its local.
        return ReservationWithListing(
            listing = listing ?: throw Util.missingProperty("listing", "listing", reader),
            reservation = reservation ?: throw Util.missingProperty("reservation", "reservation",
                    reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ReservationWithListing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing")
        listingAdapter.toJson(writer, value_.listing)
        writer.name("reservation")
        reservationAdapter.toJson(writer, value_.reservation)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ReservationWithListing").append(')')
        }
}

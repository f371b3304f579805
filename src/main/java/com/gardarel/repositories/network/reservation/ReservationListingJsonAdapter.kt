/*
 * Converts ReservationListing to and from a JSON object with "listing" and "reservation" keys.
 * Reading fills two locals and records in a bit mask whether reservation appeared. It then builds
 * the object through the ordinary constructor, or through a default-argument constructor found by
 * reflection and cached after first use. Writing emits both keys in fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationListingJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationListing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("listing", "reservation")

    private val listingAdapter: JsonAdapter<Listing> = moshi.adapter(Listing::class.java, emptySet(), "listing")

    private val nullableReservationAdapter: JsonAdapter<Reservation?> = moshi.adapter(Reservation::class.java, emptySet(), "reservation")

    /**
     * The cached default-argument constructor. It is volatile so a lookup done on one thread is
     * seen by others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReservationListing>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReservationListing)"

    override fun fromJson(reader: JsonReader): ReservationListing {
        var listing: Listing? = null
        var reservation: Reservation? = null
        // A set bit tells the default-argument constructor to use that parameter's default, and
        // bit 1 belongs to reservation. Starting at -1 therefore assumes reservation is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Listing is required: an explicit JSON null fails here with unexpectedNull, and
                // an absent key fails later with missingProperty.
                0 ->
                    listing = listingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "listing", "listing",
                        reader
                    )

                1 -> {
                    reservation = nullableReservationAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null is kept
                    // rather than replaced by the default: -1 and -3 gives -3.
                    mask0 = mask0 and -3
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -3) {
            ReservationListing(
                listing ?: throw Util.missingProperty("listing", "listing", reader), reservation
            )
        } else {
            // Kotlin's default-argument constructor takes the mask and a marker. With bit 1 still
            // set, it ignores the null passed for reservation and applies the default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ReservationListing::class.java.getDeclaredConstructor(
                Listing::class.java, Reservation::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                listing ?: throw Util.missingProperty("listing", "listing", reader), reservation,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReservationListing?) {
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("listing")
        listingAdapter.toJson(writer, value.listing)
        writer.name("reservation")
        nullableReservationAdapter.toJson(writer, value.reservation)
        writer.endObject()
    }
}

/*
 * Converts between JSON and ReservationInfo with Moshi. fromJson reads the three keys in any
 * order, ignores unknown keys, and throws when a key holds JSON null or never appears. No
 * parameter has a default, so it always calls the constructor directly, without a mask or
 * reflection. toJson writes the three keys in a fixed order.
 */
package com.gardarel.repositories.network.chat.inbox

import com.gardarel.models.Reservation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationInfo>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name",
        "display_status", "reservation")

    /**
     * Shared by display_name and display_status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "displayName")

    private val reservationAdapter: JsonAdapter<Reservation> = moshi.adapter(Reservation::class.java,
        emptySet(), "reservation")

    override fun fromJson(reader: JsonReader): ReservationInfo {
        var displayName: String? = null
        var displayStatus: String? = null
        var reservation: Reservation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                    // JSON null for a present key throws here; a key that never appears is caught
                    // by missingProperty after the loop.
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName", "display_name",
                            reader)
                    }
                }
                1 -> {
                    displayStatus = stringAdapter.fromJson(reader)
                    if (displayStatus == null) {
                        throw Util.unexpectedNull("displayStatus", "display_status",
                            reader)
                    }
                }
                2 -> {
                    reservation = reservationAdapter.fromJson(reader)
                    if (reservation == null) {
                        throw Util.unexpectedNull("reservation", "reservation",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole nested value, keeping the reader aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments bind each value to its parameter; a local that is still null means its
        // key was absent, and missingProperty reports it.
        return ReservationInfo(
            displayName = displayName ?: throw Util.missingProperty("displayName",
                "display_name", reader),
            displayStatus = displayStatus ?: throw Util.missingProperty("displayStatus",
                "display_status", reader),
            reservation = reservation ?: throw Util.missingProperty("reservation",
                "reservation", reader))
    }

    override fun toJson(writer: JsonWriter, value: ReservationInfo?) {
        // A null value throws rather than writing JSON null; the message points to nullSafe(),
        // which wraps this adapter to handle null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("display_status")
        stringAdapter.toJson(writer, value.displayStatus)
        writer.name("reservation")
        reservationAdapter.toJson(writer, value.reservation)
        writer.endObject()
    }

    /**
     * 37 is the exact length of GeneratedJsonAdapter(ReservationInfo): 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ReservationInfo").append(')')
        }
}

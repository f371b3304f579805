/*
 * Reads and writes a NewReservation as a flat JSON object keyed title, body and reservation_id.
 * Parsing fills three nullable locals in whatever order the keys arrive, then refuses to build the
 * object if any stayed unset; serializing writes those three keys in that order, and the type
 * label comes from the polymorphic wrapper, not from here.
 */
package com.gardarel.android.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeighborNotification_NewReservationJsonAdapter(moshi: Moshi) : JsonAdapter<NeighborNotification.NewReservation>() {
    /**
     * Positions here are what selectName returns: title 0, body 1, reservation_id 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "reservation_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "reservationId")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("NeighborNotification.NewReservation").append(')') }

    override fun fromJson(reader: JsonReader): NeighborNotification.NewReservation {
        var title: String? = null
        var body: String? = null
        var reservationId: Int? = null
        reader.beginObject()
        // Loops over every key until the object closes; keys outside the options, such as a
        // polymorphic "type" label, give -1 and are skipped with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "body", reader)
                // An explicit null throws here rather than leaving the local unset, so null and
                // absence give different errors.
                2 -> reservationId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reservationId", "reservation_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NeighborNotification.NewReservation(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            reservationId = reservationId ?: throw Util.missingProperty("reservationId",
                    "reservation_id", reader)
        )
    }

    /**
     * Rejects a null value instead of writing JSON null; callers needing nullable output must wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: NeighborNotification.NewReservation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("reservation_id")
        intAdapter.toJson(writer, value_.reservationId)
        writer.endObject()
    }
}

/*
 * Turns a new-reservation push payload into a NeighborPushMessage.NewReservation and writes one
 * back out with Moshi. fromJson matches each key against the options table, reads it with the
 * matching delegate adapter, and records in a bit mask whether photo_url was present. The mask
 * decides the constructor: the primary constructor when every defaulted parameter was read,
 * otherwise a reflected synthetic constructor that fills in the Kotlin default. toJson writes the
 * four keys in a fixed order.
 */
package com.gardarel.android.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NeighborPushMessage_NewReservationJsonAdapter(moshi: Moshi) :
    JsonAdapter<NeighborPushMessage.NewReservation>() {

    /**
     * The position of each key here is the index selectName returns, so this order must match the
     * when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "reservation_id", "photo_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reservationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "photoUrl")

    /**
     * Caches the reflected defaults constructor after its first lookup; two threads racing on it
     * both find the same constructor, so either write is usable.
     */
    @Volatile
    private var constructorRef: Constructor<NeighborPushMessage.NewReservation>? = null

    override fun fromJson(reader: JsonReader): NeighborPushMessage.NewReservation {
        reader.beginObject()

        var title: String? = null
        var body: String? = null
        var reservationId: Int? = null
        var photoUrl: String? = null
        // Starts with every bit set; a bit is cleared when its defaulted parameter is read, and
        // photoUrl is parameter index 3, so only bit 3 is used.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        // A key that is present with a JSON null fails here, while a key that is
                        // absent fails later with missingProperty.
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }
                2 -> {
                    reservationId = intAdapter.fromJson(reader)
                    if (reservationId == null) {
                        throw Util.unexpectedNull("reservationId", "reservation_id", reader)
                    }
                }
                3 -> {
                    photoUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit null, so an explicit
                    // null is passed through instead of the default.
                    mask1 = (mask1 and (0b00000000000000000000000000001000.toInt().inv()))
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were supplied, so the primary constructor can be used.
        return if (mask1 == 0xfffffff7.toInt()) {
            NeighborPushMessage.NewReservation(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                photoUrl = photoUrl
            )
        } else {
            // For example, {"title":"a","body":"b","reservation_id":5} leaves mask1 at -1 and
            // takes this branch. The constructor receives the mask and the Kotlin default is
            // applied to photoUrl.
            val localConstructor = constructorRef
                ?: NeighborPushMessage.NewReservation::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                    .also { constructorRef = it }
            localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                photoUrl,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NeighborPushMessage.NewReservation?) {
        // A null value cannot be written directly; callers must wrap this adapter with nullSafe().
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
        writer.name("photo_url")
        nullableStringAdapter.toJson(writer, value_.photoUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NeighborPushMessage.NewReservation)"
}

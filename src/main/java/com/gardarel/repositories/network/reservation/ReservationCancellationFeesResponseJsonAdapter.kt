/*
 * Converts ReservationCancellationFeesResponse to and from JSON with Moshi. fromJson requires
 * "reason" and tracks in a bit mask whether "amount" appeared. If it did, the regular constructor
 * is called; otherwise a reflective call to the Kotlin default-arguments constructor lets the
 * class supply the default for amountCents. toJson writes only reason and amount, so the derived
 * amountDollars is never serialized.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationCancellationFeesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReservationCancellationFeesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reason", "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "amountCents")

    @Volatile
    private var constructorRef: Constructor<ReservationCancellationFeesResponse>? = null

    override fun fromJson(reader: JsonReader): ReservationCancellationFeesResponse {
        var reason: String? = null
        var amountCents: Int? = null
        // Bit 1 is cleared once "amount" is read; otherwise the default-arguments constructor fills it in.
        var mask1: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reason = stringAdapter.fromJson(reader)
                    // A JSON null for reason fails immediately, while a missing reason fails only
                    // after the whole object has been read.
                    if (reason == null) {
                        throw Util.unexpectedNull("reason", "reason", reader)
                    }
                }
                1 -> {
                    amountCents = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared (-1 and 2.inv()), which means amount was present, so every
        // argument is known and the plain constructor is enough.
        if (mask1 == -3) {
            return ReservationCancellationFeesResponse(
                reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
                amountCents = amountCents,
            )
        } else {
            val localConstructor: Constructor<ReservationCancellationFeesResponse> =
                this.constructorRef ?: ReservationCancellationFeesResponse::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask goes into the int parameter so that the constructor applies defaults for
            // the bits still set; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                reason
                    ?: throw Util.missingProperty("reason", "reason", reader),
                amountCents,
                mask1,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReservationCancellationFeesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value.amountCents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationCancellationFeesResponse)"
}

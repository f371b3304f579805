/*
 * Converts ReservationMetadatum to and from JSON with Moshi. fromJson matches field names by index
 * through a fixed options table, rejects nulls for the required fields, and uses a bit mask to
 * record which defaulted fields appeared. When both optional fields are present it calls the
 * primary constructor directly; otherwise it looks up the defaults-aware constructor by reflection
 * and caches it in constructorRef. toJson writes all five fields under the same JSON names.
 */
package com.gardarel.repositories.network.reservation_metadatum

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationMetadatumJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationMetadatum>() {

    /**
     * Option indexes 0 to 4 are what selectName returns below, so this order must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservation_id", "key", "value", "details", "created_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "reservationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "details")

    override fun toString(): String = StringBuilder(42).apply { append("GeneratedJsonAdapter(").append("ReservationMetadatum").append(')') }.toString()

    override fun fromJson(reader: JsonReader): ReservationMetadatum {
        var reservationId: Int? = null
        var key: String? = null
        var value: String? = null
        var details: String? = null
        var createdAt: String? = null

        // Bits cleared here mark defaulted constructor parameters that were present in the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {

            // selectName returns -1 for any name not in options, and such entries are skipped, so
            // unknown JSON fields are ignored.
            when (reader.selectName(options)) {

                0 ->
                    reservationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservation_id", reader)

                1 ->
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)

                2 ->
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)

                3 -> {
                    details = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3, which is the position of details in the constructor's
                    // parameter list, marking it as supplied even when its JSON value is null.
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Worked case: with both details and created_at present, -1 & 0xFFFFFFF7 & 0xFFFFFFEF
        // equals 0xFFFFFFE7, so no default is needed and the constructor runs directly. If either
        // field is absent, its bit stays set and the reflective path fills in the default.
        return if (mask == 0xFFFFFFE7.toInt()) {
            ReservationMetadatum(
                reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                details = details,
                createdAt = createdAt
            )
        } else {
            // Reads the volatile field once into a local; concurrent first calls may each perform
            // the lookup and store the same constructor.
            var localConstructor = constructorRef
            if (localConstructor == null) {

                // The extra int parameter receives the mask, and the marker parameter separates
                // this constructor from the primary one; their order must match the arguments
                // passed to newInstance.
                constructorRef = ReservationMetadatum::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                localConstructor = constructorRef
            }

            // Missing required fields still throw here, and the trailing null fills the marker
            // parameter.
            localConstructor!!.newInstance(

                reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                key ?: throw Util.missingProperty("key", "key", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                details,
                createdAt,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReservationMetadatum?) {
        // A null input is rejected rather than written as a JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("reservation_id")
        intAdapter.toJson(writer, value_.reservationId)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ReservationMetadatum>? = null

}

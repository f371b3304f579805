/*
 * Converts THDErrors to and from a JSON object for Moshi. fromJson reads each key, maps it to an
 * index through the options table, decodes the value with one shared nullable string adapter, and
 * clears one bit of mask0 for each key it reads. If all six keys were read, the constructor is
 * called directly. Otherwise a defaults constructor is found by reflection once, cached in
 * constructorRef, and given the mask. toJson writes the six names in a fixed order.
 */
package com.gardarel.repositories.network.user.tophost

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class THDErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<THDErrors?>() {
    /**
     * selectName returns positions in this list, and the when branches in fromJson depend on them,
     * so reordering one without the other sends values to the wrong fields.
     */
    private val options = JsonReader.Options.of("none",
        "quality",
        "rating",
        "referrals",
        "reservations",
        "responsiveness")
    /**
     * The "none" argument only names the property in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "none")

    /**
     * Filled on the first object that lacks a key. Volatile lets other threads see the cached
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<THDErrors>? = null

    override fun fromJson(reader: JsonReader): THDErrors {
        reader.beginObject()
        // The low six bits each mark a parameter that is still missing. A bit is cleared when its
        // key is read, even if the value is null.
        var mask0 = -1
        var none: String? = null
        var quality: String? = null
        var rating: String? = null
        var referrals: String? = null
        var reservations: String? = null
        var responsiveness: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    none = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    quality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    rating = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    referrals = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    reservations = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    responsiveness = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with the low six bits cleared, so every key was present. A body holding
        // only "rating" leaves 0xFFFFFFFB and takes the reflective path.
        return if (mask0 == 0xFFFFFFC0.toInt()) {
            THDErrors(none = none,
                qualityError = quality,
                ratingError = rating,
                referralsError = referrals,
                reservationsError = reservations,
                responsivenessError = responsiveness)
        } else {
            // This is Kotlin's synthetic defaults constructor: six values, a mask whose set bits
            // select declared defaults, and a marker passed as null.
            val localConstructor = constructorRef ?: THDErrors::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).apply {
                constructorRef = this
            }
            localConstructor.newInstance(
                none,
                quality,
                rating,
                referrals,
                reservations,
                responsiveness,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: THDErrors?) {
        if (value == null) {
            // Null values are refused here, so nullable writes must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("none")
        nullableStringAdapter.toJson(writer, value.none)
        writer.name("quality")
        nullableStringAdapter.toJson(writer, value.qualityError)
        writer.name("rating")
        nullableStringAdapter.toJson(writer, value.ratingError)
        writer.name("referrals")
        nullableStringAdapter.toJson(writer, value.referralsError)
        writer.name("reservations")
        nullableStringAdapter.toJson(writer, value.reservationsError)
        writer.name("responsiveness")
        nullableStringAdapter.toJson(writer, value.responsivenessError)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("THDErrors").append(')')
    }
}

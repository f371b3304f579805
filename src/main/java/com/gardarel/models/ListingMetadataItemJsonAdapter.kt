/*
 * Converts ListingMetadataItem to and from a JSON object with the fields key, listing_id, value
 * and details. fromJson matches each name to an index in options and keeps the values in locals.
 * It records in mask0 whether details appeared, then builds the item directly or through the
 * cached synthetic default constructor. toJson writes all four fields in a fixed order, including
 * a null details.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [ListingMetadataItem].
 */
class ListingMetadataItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingMetadataItem>() {
    /**
     * The index order here is what fromJson's branches match: 0 key, 1 listing_id, 2 value, 3
     * details.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(KEY, LISTING_ID, VALUE, DETAILS)

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), KEY)

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "listingId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), DETAILS)

    /**
     * Looked up by reflection on first use and then reused. Volatile makes the stored reference
     * visible to other threads.
     */
    @Volatile private var constructorRef:
            Constructor<ListingMetadataItem>? = null

    override fun fromJson(reader: JsonReader): ListingMetadataItem {
        reader.beginObject()
        var key: String? = null
        var listingId: Int? = null
        var value: String? = null
        var details: String? = null
        // Bit 3 stays set while "details" is absent, so its default value is applied.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for names not listed there.
            // For -1 both the name and the value are skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                // A JSON null for a required field throws at once. A field that is absent is only
                // caught after the loop.
                0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull(KEY, KEY, reader)
                1 -> listingId = intAdapter.fromJson(reader) ?: throw unexpectedNull("listingId", LISTING_ID, reader)
                2 -> value = stringAdapter.fromJson(reader) ?: throw unexpectedNull(VALUE__, VALUE, reader)
                3 -> { details = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 marks details as present, even when its value is JSON null.
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 is -1 with only bit 3 cleared, so details was seen. For example,
        // {"key":"a","listing_id":1,"value":"b"} leaves mask0 at -1 and takes the reflective path,
        // where the constructor applies the default for details.
        return if (mask0 == -9) {
            ListingMetadataItem(
                key = key ?: throw missingProperty(KEY, KEY, reader),
                listingId = listingId ?: throw missingProperty("listingId", LISTING_ID, reader),
                value = value ?: throw missingProperty(VALUE__, VALUE, reader),
                details = details
            )
        } else {
            // These parameters match Kotlin's synthetic default constructor: the four properties,
            // an int bitmask of the parameters to default, and a marker passed as null.
            val constructor = constructorRef ?: ListingMetadataItem::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            constructor.newInstance(
                key ?: throw missingProperty(KEY, KEY, reader),
                listingId ?: throw missingProperty("listingId", LISTING_ID, reader),
                value ?: throw missingProperty(VALUE__, VALUE, reader),
                details,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListingMetadataItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name(KEY)
        stringAdapter.toJson(writer, value_.key)
        writer.name(LISTING_ID)
        intAdapter.toJson(writer, value_.listingId)
        writer.name(VALUE)
        stringAdapter.toJson(writer, value_.value)
        writer.name(DETAILS)
        nullableStringAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListingMetadataItem)"

    private companion object {
        private const val KEY = "key"
        private const val LISTING_ID = "listing_id"
        private const val VALUE = "value"
        private const val VALUE__ = "value__"
        private const val DETAILS = "details"
    }
}

/*
 * Converts Minimums to and from a JSON object with two required keys, area and price, each handled
 * by the adapter Moshi supplies for its type. fromJson accepts the two keys in either order and
 * ignores any others, but throws if either one is null or absent. toJson always writes area first,
 * then price.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinimumsJsonAdapter(moshi: Moshi) : JsonAdapter<Minimums>() {
    private val options: JsonReader.Options = JsonReader.Options.of("area", "price")

    private val areaAdapter: JsonAdapter<Area> = moshi.adapter(Area::class.java, emptySet(), "area")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
            "price")

    override fun fromJson(reader: JsonReader): Minimums {
        reader.beginObject()
        var area: Area? = null
        var price: Price? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for area fails at once, rather than waiting for the final
                    // check after the object is read.
                    area = areaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area",
                    "area", reader)

                }
                1 -> {
                    price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Area is checked before price, so {"price": {}} with no area reports area as missing, and
        // {} also reports only area, never both.
        return Minimums(
            area = area ?: throw Util.missingProperty("area", "area", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Minimums?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        areaAdapter.toJson(writer, value_.area)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * 30 is the exact length: 21 for 'GeneratedJsonAdapter(', plus 8 for 'Minimums', plus 1 for
     * ')'.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Minimums").append(')')
    }
}

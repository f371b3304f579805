/*
 * Reads and writes OverallProgress as a JSON object with categories_met and
 * total_categories_count. fromJson fills nullable locals while walking the keys and ignores
 * unknown ones. After the object ends it requires both values. toJson emits the keys in that same
 * order. One int adapter serves both fields.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverallProgressJsonAdapter(moshi: Moshi) : JsonAdapter<OverallProgress?>() {
    /**
     * The option positions drive the when below: 0 maps to categories_met and 1 to
     * total_categories_count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories_met", "total_categories_count")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "categoriesMet")
    override fun fromJson(reader: JsonReader): OverallProgress? {
        var categoriesMet: Int? = null
        var totalCategoriesCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once, and a repeated key overwrites the earlier
                // value. No check relates the two counts, so a categories_met above the total is
                // accepted.
                0 -> categoriesMet = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoriesMet", "categories_met", reader)
                1 -> totalCategoriesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCategoriesCount", "total_categories_count", reader)
            }
        }
        reader.endObject()
        // A missing key fails here, only after the whole object has been consumed.
        return OverallProgress(
            categoriesMet = categoriesMet ?: throw Util.missingProperty("categoriesMet", "categories_met", reader),
            totalCategoriesCount =
            totalCategoriesCount ?: throw Util.missingProperty("totalCategoriesCount", "total_categories_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OverallProgress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories_met")
        intAdapter.toJson(writer, value.categoriesMet)
        writer.name("total_categories_count")
        intAdapter.toJson(writer, value.totalCategoriesCount)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 equals the 21 + 15 + 1 characters of the resulting text.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("OverallProgress")
            append(')')
        }
    }
}

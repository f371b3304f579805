/*
 * Converts EarningSummaryInfographicDataLabel to and from JSON with Moshi, mapping icon_url, label
 * and highlighted onto its three properties. fromJson matches each name by its index in options
 * and hands the value to nullable String or Boolean adapters obtained from the given Moshi. toJson
 * writes all three names in a fixed order.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EarningSummaryInfographicDataLabelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EarningSummaryInfographicDataLabel>() {

    /**
     * The index order here drives the when branches in fromJson, so reordering these names means
     * renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon_url",
        "label",
        "highlighted"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "highlighted")

    override fun fromJson(reader: JsonReader): EarningSummaryInfographicDataLabel {
        var iconUrl: String? = null
        var label: String? = null
        var highlighted: Boolean? = null

        reader.beginObject()
        // Fields missing from the input stay null, and a repeated name keeps its last value
        // because each read overwrites the local variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iconUrl = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> highlighted = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An index of -1 means an unknown name; skipping both the name and its value
                    // leaves the reader positioned on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EarningSummaryInfographicDataLabel(
            iconUrl = iconUrl,
            label = label,
            highlighted = highlighted
        )
    }

    override fun toJson(writer: JsonWriter, value_: EarningSummaryInfographicDataLabel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value_.iconUrl)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        // Null values still go through the adapter, so a null highlighted is written as JSON null
        // unless the writer is set to drop nulls.
        writer.name("highlighted")
        nullableBooleanAdapter.toJson(writer, value_.highlighted)

        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("EarningSummaryInfographicDataLabel").append(')')
    }
}

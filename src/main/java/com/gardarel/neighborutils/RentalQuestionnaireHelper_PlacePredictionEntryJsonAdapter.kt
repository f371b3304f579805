/*
 * Converts PlacePredictionEntry to and from a JSON object with title, subtitle and fullText string
 * fields. Reading matches each name against a prebuilt Options table and skips unknown names. It
 * fails if any of the three fields is null or absent. Writing always emits all three fields in
 * that fixed order.
 */
package com.gardarel.neighborutils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RentalQuestionnaireHelper_PlacePredictionEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentalQuestionnaireHelper.PlacePredictionEntry>() {
    /**
     * The index of each name here must match the numbered branches in fromJson: 0 title, 1
     * subtitle, 2 fullText.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "subtitle",
            "fullText",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun toString(): String =
        buildString(68) {
            append("GeneratedJsonAdapter(")
            append("RentalQuestionnaireHelper.PlacePredictionEntry")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RentalQuestionnaireHelper.PlacePredictionEntry {
        var title: String? = null
        var subtitle: String? = null
        var fullText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here. If a name appears twice, the later value wins.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                2 -> fullText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullText", "fullText", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field never seen in the object throws missingProperty here, after the whole object
        // has been read.
        return RentalQuestionnaireHelper.PlacePredictionEntry(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            fullText = fullText ?: throw Util.missingProperty("fullText", "fullText", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RentalQuestionnaireHelper.PlacePredictionEntry?,
    ) {
        // A null entry is rejected here; writing nullable values needs the adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("fullText")
        stringAdapter.toJson(writer, value.fullText)
        writer.endObject()
    }
}

/*
 * Converts StepStyles.DocumentStepImageLocalStyleContainer to and from a JSON object with a single
 * "base" key. The nested value is handed to a Moshi adapter for LocalImageComponentStyle. Reading
 * collects the value in a local and builds the container only after the object closes. Writing
 * names "base" whatever its value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StepStyles_DocumentStepImageLocalStyleContainerJsonAdapter(moshi: Moshi) : JsonAdapter<StepStyles.DocumentStepImageLocalStyleContainer>() {
    /**
     * selectName returns 0 for "base" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableLocalImageComponentStyleAdapter: JsonAdapter<LocalImageComponentStyle?> =
            moshi.adapter<LocalImageComponentStyle?>(LocalImageComponentStyle::class.java,
            emptySet(), "base")

    public override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("StepStyles.DocumentStepImageLocalStyleContainer").append(')')
        }

    public override fun fromJson(reader: JsonReader): StepStyles.DocumentStepImageLocalStyleContainer {
        // Stays null when "base" is missing. If the key appears twice, the later value wins.
        var base: LocalImageComponentStyle? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // base
                    base = nullableLocalImageComponentStyleAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StepStyles.DocumentStepImageLocalStyleContainer(
            base = base
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StepStyles.DocumentStepImageLocalStyleContainer?) {
        // A null container throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableLocalImageComponentStyleAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}

/*
 * Converts a background-image step style to and from a JSON object whose only known key is "base".
 * The nested value is read and written through the adapter Moshi supplies for the container type.
 * fromJson stores that key in a local, skips any other names, and builds the style once the object
 * closes. toJson writes the key back.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StepStyles_StepBackgroundImageStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepBackgroundImageStyle>() {
    /**
     * selectName matches names against this table, so index 0 in fromJson stands for "base"; a new
     * key needs both an entry here and a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableStepBackgroundImageStyleContainerAdapter:
            JsonAdapter<StepStyles.StepBackgroundImageStyleContainer> =
        moshi.adapter(
            StepStyles.StepBackgroundImageStyleContainer::class.java,
            emptySet(), "base"
        )

    override fun toString(): String = StringTable.buildString(57, "GeneratedJsonAdapter(StepStyles.StepBackgroundImageStyle)")

    override fun fromJson(reader: JsonReader): StepStyles.StepBackgroundImageStyle {
        // Stays null when the object has no "base" key, so the style is then built with a null
        // base.
        var base: StepStyles.StepBackgroundImageStyleContainer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableStepBackgroundImageStyleContainerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and then
                    // its value must be skipped to keep the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StepStyles.StepBackgroundImageStyle(
            base = base,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StepStyles.StepBackgroundImageStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when base is null.
        writer.name("base")
        nullableStepBackgroundImageStyleContainerAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}

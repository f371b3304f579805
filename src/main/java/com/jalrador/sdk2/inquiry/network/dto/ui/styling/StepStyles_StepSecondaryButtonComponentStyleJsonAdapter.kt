/*
 * Reads and writes the secondary-button step style as a JSON object with the keys "base" and
 * "cancelDialogResume". Both are handled by one adapter for the cancel-button container type,
 * requested from Moshi. fromJson collects the two keys in any order, skipping other names, and
 * constructs the style after the closing brace. toJson emits both keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StepStyles_StepSecondaryButtonComponentStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepSecondaryButtonComponentStyle>() {
    /**
     * selectName yields 0 for "base" and 1 for "cancelDialogResume"; the branch numbers in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base", "cancelDialogResume")

    private val nullableStepCancelButtonComponentStyleContainerAdapter:
            JsonAdapter<StepStyles.StepCancelButtonComponentStyleContainer> =
        moshi.adapter(
            StepStyles.StepCancelButtonComponentStyleContainer::class.java,
            emptySet(),
            "base",
        )

    override fun toString(): String = StringTable.buildString(66, "GeneratedJsonAdapter(StepStyles.StepSecondaryButtonComponentStyle)")

    override fun fromJson(reader: JsonReader): StepStyles.StepSecondaryButtonComponentStyle {
        var base: StepStyles.StepCancelButtonComponentStyleContainer? = null
        // Absent keys leave their local null. For example, {"base":{}} sets only base, and
        // cancelDialogResume is passed as null.
        var cancelDialogResume: StepStyles.StepCancelButtonComponentStyleContainer? = null
        // beginObject requires the next token to open an object, so a JSON null or any other token
        // throws here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableStepCancelButtonComponentStyleContainerAdapter.fromJson(reader)
                // A duplicated key replaces the earlier value.
                1 -> cancelDialogResume =
                    nullableStepCancelButtonComponentStyleContainerAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StepStyles.StepSecondaryButtonComponentStyle(
            base = base,
            cancelDialogResume = cancelDialogResume,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StepStyles.StepSecondaryButtonComponentStyle?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableStepCancelButtonComponentStyleContainerAdapter.toJson(writer, value_.base)
        // Emitted even for a null value, so both keys always appear.
        writer.name("cancelDialogResume")
        nullableStepCancelButtonComponentStyleContainerAdapter.toJson(
            writer,
            value_.cancelDialogResume,
        )
        writer.endObject()
    }
}

/*
 * Reads and writes the primary-button step style as a JSON object with the keys "base" and
 * "cancelDialogClose". Both are decoded and encoded through one adapter for the submit-button
 * container type, obtained from Moshi. fromJson fills two locals as the keys arrive, in any order,
 * and skips names outside the table. toJson always emits both keys in that fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StepStyles_StepPrimaryButtonComponentStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepPrimaryButtonComponentStyle>() {
    /**
     * Order matters: selectName returns 0 for "base" and 1 for "cancelDialogClose", which the when
     * branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base", "cancelDialogClose")

    /**
     * A single adapter serves both keys because they share the container type.
     */
    private val nullableStepSubmitButtonComponentStyleContainerAdapter:
            JsonAdapter<StepStyles.StepSubmitButtonComponentStyleContainer> =
        moshi.adapter(
            StepStyles.StepSubmitButtonComponentStyleContainer::class.java,
            emptySet(), "base"
        )

    override fun toString(): String = StringTable.buildString(64, "GeneratedJsonAdapter(StepStyles.StepPrimaryButtonComponentStyle)")

    override fun fromJson(reader: JsonReader): StepStyles.StepPrimaryButtonComponentStyle {
        var base: StepStyles.StepSubmitButtonComponentStyleContainer? = null
        // Either local stays null if its key is absent. For example,
        // {"cancelDialogClose":{},"x":1} selects 1, then -1 for "x", which is skipped, so base
        // ends as null.
        var cancelDialogClose: StepStyles.StepSubmitButtonComponentStyleContainer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableStepSubmitButtonComponentStyleContainerAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> cancelDialogClose =
                    nullableStepSubmitButtonComponentStyleContainerAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StepStyles.StepPrimaryButtonComponentStyle(
            base = base,
            cancelDialogClose = cancelDialogClose,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StepStyles.StepPrimaryButtonComponentStyle?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableStepSubmitButtonComponentStyleContainerAdapter.toJson(writer, value_.base)
        // Written even when the value is null, so the output always carries both keys.
        writer.name("cancelDialogClose")
        nullableStepSubmitButtonComponentStyleContainerAdapter.toJson(
            writer,
            value_.cancelDialogClose,
        )
        writer.endObject()
    }
}

/*
 * Converts the submit-button container to and from a JSON object with a single "base" key holding
 * a ButtonSubmitComponentStyle. The primary-button adapter's fields hold values of this container
 * type. Decoding keeps the last "base" seen and ignores other names; encoding always writes
 * "base".
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StepStyles_StepSubmitButtonComponentStyleContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepSubmitButtonComponentStyleContainer>() {
    /**
     * Index 0 from selectName means "base"; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base")

    private val nullableButtonSubmitComponentStyleAdapter:
            JsonAdapter<ButtonSubmitComponentStyle> =
        moshi.adapter(ButtonSubmitComponentStyle::class.java, emptySet(), "base")

    override fun toString(): String = StringTable.buildString(72, "GeneratedJsonAdapter(StepStyles.StepSubmitButtonComponentStyleContainer)")

    override fun fromJson(reader: JsonReader): StepStyles.StepSubmitButtonComponentStyleContainer {
        // Left null when "base" is missing, so an empty object {} yields a container with a null
        // base.
        var base: ButtonSubmitComponentStyle? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableButtonSubmitComponentStyleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before its value, because selectName does not
                    // consume a name it fails to match.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StepStyles.StepSubmitButtonComponentStyleContainer(
            base = base,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StepStyles.StepSubmitButtonComponentStyleContainer?,
    ) {
        // Null input is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableButtonSubmitComponentStyleAdapter.toJson(writer, value_.base)
        writer.endObject()
    }
}

/*
 * Converts GovernmentIdStepFillColor to and from a JSON object with three optional color fields,
 * all handled by one shared nullable SimpleElementColor adapter. Reading matches keys by their
 * index in a fixed options list, and writing emits all three keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StepStyles_GovernmentIdStepFillColorJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.GovernmentIdStepFillColor>() {
    /**
     * Index positions here must match the when branches in fromJson: 0 is base, 1 is
     * governmentIdSelectOptionIcon, 2 is capturePageHintIcon.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("base", "governmentIdSelectOptionIcon", "capturePageHintIcon")

    private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
        moshi.adapter<StyleElements.SimpleElementColor?>(
            StyleElements.SimpleElementColor::class.java, emptySet<Annotation>(), "base"
        )

    override fun fromJson(reader: JsonReader): StepStyles.GovernmentIdStepFillColor {
        // Keys missing from the JSON leave their field null, so an empty object yields three null
        // colors.
        var base: StyleElements.SimpleElementColor? = null
        var governmentIdSelectOptionIcon: StyleElements.SimpleElementColor? = null
        var capturePageHintIcon: StyleElements.SimpleElementColor? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> base = nullableSimpleElementColorAdapter.fromJson(reader)
                1 -> governmentIdSelectOptionIcon =
                    nullableSimpleElementColorAdapter.fromJson(reader)

                2 -> capturePageHintIcon = nullableSimpleElementColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Constructor arguments are positional, so this order must match the class's parameter
        // order.
        return StepStyles.GovernmentIdStepFillColor(
            base, governmentIdSelectOptionIcon, capturePageHintIcon
        )
    }

    override fun toJson(writer: JsonWriter, value_: StepStyles.GovernmentIdStepFillColor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("base")
        // All three keys are written even when a color is null; firstColor, secondColor and
        // thirdColor map to the names in order.
        nullableSimpleElementColorAdapter.toJson(writer, value_.firstColor)

        writer.name("governmentIdSelectOptionIcon")
        nullableSimpleElementColorAdapter.toJson(writer, value_.secondColor)

        writer.name("capturePageHintIcon")
        nullableSimpleElementColorAdapter.toJson(writer, value_.thirdColor)

        writer.endObject()
    }

    /**
     * The capacity of 58 is the exact length of the built string.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("StepStyles.GovernmentIdStepFillColor").append(')')
    }
}

/*
 * Converts a submit button UI component to and from JSON with Moshi. Reading walks the object's
 * keys, matches each against a fixed option list, hands each value to a per-field adapter built
 * once from the Moshi instance, and then builds the component. Unknown keys are skipped. Writing
 * emits name, attributes and styles in that order. Passing a null value to toJson throws.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.ButtonSubmitComponentStyle

/**
 * Auto-generated JsonAdapter for [UiComponent.SubmitButton].
 */
class UiComponent_SubmitButtonJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.SubmitButton>() {

    /**
     * The option order must match the when branches: 0 is name, 1 is attributes and 2 is styles,
     * and selectName returns -1 for any other key.
     */
    private val options = JsonReader.Options.of("name", "attributes", "styles")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val attributesAdapter: JsonAdapter<UiComponent.Button.Attributes> =
        moshi.adapter(UiComponent.Button.Attributes::class.java, emptySet(), "attributes")
    private val stylesAdapter: JsonAdapter<ButtonSubmitComponentStyle> =
        moshi.adapter(ButtonSubmitComponentStyle::class.java, emptySet(), "styles")

    override fun fromJson(reader: JsonReader): UiComponent.SubmitButton {
        reader.beginObject()
        var nameValue: String? = null
        var attributesValue: UiComponent.Button.Attributes? = null
        var stylesValue: ButtonSubmitComponentStyle? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for name fails at once, while attributes and styles accept
                // null.
                0 -> nameValue = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> attributesValue = attributesAdapter.fromJson(reader)
                2 -> stylesValue = stylesAdapter.fromJson(reader)
                -1 -> {
                    // Both the key and its value are consumed, so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A name key that is absent fails only after the whole object is read. If a key repeats,
        // the last value wins.
        val unwrappedName = nameValue ?: throw Util.missingProperty("name", "name", reader)

        return UiComponent.SubmitButton(
            name = unwrappedName,
            attributes = attributesValue,
            styles = stylesValue,
        )
    }

    override fun toJson(writer: JsonWriter, value: UiComponent.SubmitButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("styles")
        stylesAdapter.toJson(writer, value.styles)
        writer.endObject()
    }

    /**
     * The 46 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UiComponent.SubmitButton").append(')')
    }
}

/*
 * Converts an InputNumber to and from a JSON object with the keys "name", "attributes" and
 * "styles". Each value goes through its own adapter, all obtained from the Moshi instance at
 * construction. Reading matches keys by their index in the options list and keeps the values in
 * locals. The object is built only after the closing brace, while writing emits all three keys in
 * a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputTextBasedComponentStyle
import jsonutil.JsonErrors

class InputNumberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InputNumber>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is name, 1 is attributes, 2
     * is styles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes", "styles")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )

    private val nullableAttributesAdapter: JsonAdapter<InputNumber.Attributes?> =
        moshi.adapter(InputNumber.Attributes::class.java, emptySet(), "attributes")

    private val nullableInputTextBasedComponentStyleAdapter:
        JsonAdapter<InputTextBasedComponentStyle?> =
        moshi.adapter(InputTextBasedComponentStyle::class.java, emptySet(), "styles")

    override fun fromJson(reader: JsonReader): InputNumber {
        var name: String? = null
        var attributes: InputNumber.Attributes? = null
        var styles: InputTextBasedComponentStyle? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for name fails here at once, rather than being treated as
                // an absent key.
                0 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                // Attributes and styles accept null, and a repeated key overwrites the earlier
                // value, so the last occurrence wins.
                1 -> attributes = nullableAttributesAdapter.fromJson(reader)
                2 -> styles = nullableInputTextBasedComponentStyleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only name is checked for absence, and only here, after the whole object has been
        // consumed; a missing attributes or styles key leaves that field null.
        return InputNumber(
            name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
            attributes = attributes,
            styles = styles
        )
    }

    override fun toJson(writer: JsonWriter, value_: InputNumber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // The attributes and styles keys are written even when the value is null, with the null
        // handed to the matching adapter.
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("styles")
        nullableInputTextBasedComponentStyleAdapter.toJson(writer, value_.styles)
        writer.endObject()
    }

    override fun toString(): String = StringTable.withCapacity(33, "GeneratedJsonAdapter(InputNumber)")
}

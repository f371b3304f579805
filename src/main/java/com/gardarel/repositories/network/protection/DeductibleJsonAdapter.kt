/*
 * Reads and writes Deductible as a JSON object with example_text, type and value. fromJson
 * collects each field in a nullable local while keys arrive in any order, skips unknown keys, and
 * then builds the object only if all three were seen. toJson writes the three keys in a fixed
 * order.
 */
package com.gardarel.repositories.network.protection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeductibleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Deductible>() {
    /**
     * Positions here match the when branches in fromJson: 0 is example_text, 1 is type and 2 is
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("example_text", "type", "value")

    /**
     * The same String adapter serves both example_text and type, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "exampleText")

    /**
     * The adapter is for primitive int, so a JSON null for value yields null here, which fromJson
     * turns into an unexpected-null error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "value")

    public override fun toString(): String = "GeneratedJsonAdapter(Deductible)"

    public override fun fromJson(reader: JsonReader): Deductible {
        var exampleText: String? = null
        var type: String? = null
        var value_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> exampleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exampleText",
                    "example_text", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                // The property name in the error text is "value__" as written, while the JSON name
                // is value.
                2 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked separately. A missing key throws missingProperty naming the first
        // absent field in this order: exampleText, then type, then value.
        return Deductible(
            exampleText = exampleText ?: throw Util.missingProperty("exampleText", "example_text",
                reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Writing a null Deductible throws. It must be wrapped with nullSafe if null is allowed.
     */
    public override fun toJson(writer: JsonWriter, value_: Deductible?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("example_text")
        stringAdapter.toJson(writer, value_.exampleText)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

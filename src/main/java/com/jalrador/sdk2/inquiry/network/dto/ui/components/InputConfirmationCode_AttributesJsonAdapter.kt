/*
 * Converts InputConfirmationCode.Attributes to and from JSON objects with Moshi, handling three
 * nullable strings and two nullable JsonLogicBoolean fields. Reading walks the object key by key
 * and matches each name against a fixed options table. Each field is parsed by one of two shared
 * delegate adapters. The fields are collected into locals and then passed to the Attributes
 * constructor. Writing emits the same five keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean

class InputConfirmationCode_AttributesJsonAdapter(moshi: Moshi): JsonAdapter<InputConfirmationCode.Attributes>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the branches in fromJson.
     */
    private val options = JsonReader.Options.of("prefill","label","placeholder","hidden","disabled")
    /**
     * Shared by prefill, label and placeholder.
     */
    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "prefill")
    /**
     * Shared by hidden and disabled.
     */
    private val nullableJsonLogicBooleanAdapter = moshi.adapter(JsonLogicBoolean::class.java, emptySet(), "hidden")

    override fun toString(): String =
        StringTable.build(54,"GeneratedJsonAdapter(InputConfirmationCode.Attributes)")

    override fun fromJson(reader: JsonReader): InputConfirmationCode.Attributes {
        reader.beginObject()
        var prefill:String?= null
        var label:String?= null
        var placeholder:String?= null
        var hidden:JsonLogicBoolean?= null
        var disabled:JsonLogicBoolean?= null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For unknown keys, both the name and its value are skipped, which keeps the
                    // reader aligned on the next name/value pair.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> prefill = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> placeholder = nullableStringAdapter.fromJson(reader)
                3 -> hidden = nullableJsonLogicBooleanAdapter.fromJson(reader)
                4 -> disabled = nullableJsonLogicBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key missing from the JSON leaves its field null, because no field is required.
        return InputConfirmationCode.Attributes(
            prefill = prefill,
            label = label,
            placeholder = placeholder,
            hidden = hidden,
            disabled = disabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: InputConfirmationCode.Attributes?) {
        // This adapter rejects a null Attributes itself, so callers must wrap it with nullSafe()
        // to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are always written, even when their values are null.
        writer.beginObject()
        writer.name("prefill")
        nullableStringAdapter.toJson(writer, value_.prefill)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("placeholder")
        nullableStringAdapter.toJson(writer, value_.placeholder)
        writer.name("hidden")
        nullableJsonLogicBooleanAdapter.toJson(writer, value_.hidden)
        writer.name("disabled")
        nullableJsonLogicBooleanAdapter.toJson(writer, value_.disabled)
        writer.endObject()
    }

}

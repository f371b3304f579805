/*
 * Converts DmvItemType to and from JSON with Moshi, mapping snake_case keys to its properties,
 * with the JSON key name filling paramValue. Reading matches each key by its index in options and
 * decodes it with the shared string or boolean adapter. Values collect in nullable locals, and the
 * object is built only after the JSON object ends. All eight properties are required and non-null:
 * a null value throws at once, and an absent key throws after the object is read. Writing emits
 * all eight keys in a fixed order.
 */
package com.gardarel.repositories.network.dmvitems

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DmvItemTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DmvItemType>() {
    /**
     * The order of these names fixes the indices that selectName returns and that the when
     * branches in fromJson rely on; reordering one without the other would assign values to the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description_text", "description_title", "disabled_img_url",
        "disabled_img_url_dark_mode", "enabled_img_url", "label", "name",
        "require_additional_info"
    )
    /**
     * This one string adapter serves all seven string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "descriptionText")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "requireAdditionalInfo")
    override fun fromJson(reader: JsonReader): DmvItemType {
        reader.beginObject()
        var descriptionText: String? = null
        var descriptionTitle: String? = null
        var disabledImgUrl: String? = null
        var disabledImgUrlDarkMode: String? = null
        var enabledImgUrl: String? = null
        var label: String? = null
        var paramValue: String? = null
        // Each local stays null until its key is read, which later tells an absent key apart from
        // a present one.
        var requireAdditionalInfo: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any key not listed
            // there; for example, an extra id key falls to the skip branch.
            when (reader.selectName(options)) {
                0 -> descriptionText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("descriptionText", "description_text",
                        reader)
                1 -> descriptionTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("descriptionTitle", "description_title",
                        reader)
                2 -> disabledImgUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disabledImgUrl", "disabled_img_url", reader)
                3 -> disabledImgUrlDarkMode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disabledImgUrlDarkMode",
                        "disabled_img_url_dark_mode", reader)
                4 -> enabledImgUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabledImgUrl", "enabled_img_url", reader)
                5 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                // The JSON key here is name, so a payload {"name": "x"} sets paramValue to x.
                6 -> paramValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paramValue", "name", reader)
                7 -> requireAdditionalInfo = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requireAdditionalInfo",
                        "require_additional_info", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // Duplicate keys are not rejected; a later occurrence simply overwrites the earlier value.
        reader.endObject()
        // Any property still null here was never present in the JSON, and missingProperty reports
        // it with both its Kotlin and JSON names.
        return DmvItemType(
            descriptionText = descriptionText
                ?: throw Util.missingProperty("descriptionText", "description_text", reader),
            descriptionTitle = descriptionTitle
                ?: throw Util.missingProperty("descriptionTitle", "description_title", reader),
            disabledImgUrl = disabledImgUrl
                ?: throw Util.missingProperty("disabledImgUrl", "disabled_img_url", reader),
            disabledImgUrlDarkMode = disabledImgUrlDarkMode
                ?: throw Util.missingProperty("disabledImgUrlDarkMode",
                    "disabled_img_url_dark_mode", reader),
            enabledImgUrl = enabledImgUrl
                ?: throw Util.missingProperty("enabledImgUrl", "enabled_img_url", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            paramValue = paramValue ?: throw Util.missingProperty("paramValue", "name", reader),
            requireAdditionalInfo = requireAdditionalInfo
                ?: throw Util.missingProperty("requireAdditionalInfo",
                    "require_additional_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DmvItemType?) {
        // A null value throws instead of writing JSON null; wrapping this adapter with nullSafe()
        // handles null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description_text")
        stringAdapter.toJson(writer, value_.descriptionText)
        writer.name("description_title")
        stringAdapter.toJson(writer, value_.descriptionTitle)
        writer.name("disabled_img_url")
        stringAdapter.toJson(writer, value_.disabledImgUrl)
        writer.name("disabled_img_url_dark_mode")
        stringAdapter.toJson(writer, value_.disabledImgUrlDarkMode)
        writer.name("enabled_img_url")
        stringAdapter.toJson(writer, value_.enabledImgUrl)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("name")
        stringAdapter.toJson(writer, value_.paramValue)
        writer.name("require_additional_info")
        booleanAdapter.toJson(writer, value_.requireAdditionalInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DmvItemType)"
    }
}

/*
 * Reads and writes HostQualityPromptData as a JSON object whose single key alerts carries the list
 * of alert items. The alerts list is required: fromJson rejects both a null value and a missing
 * key, and skips any other key.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.models.HostQualityAlertItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StartUpPromptData_HostQualityPromptDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartUpPromptData.HostQualityPromptData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("alerts")

    /**
     * The list adapter is resolved once from the given Moshi and shared by fromJson and toJson.
     */
    private val listOfHostQualityAlertItemAdapter: JsonAdapter<List<HostQualityAlertItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HostQualityAlertItem::class.java),
            emptySet(),
            "hostQualityAlertItems"
        )

    override fun fromJson(reader: JsonReader): StartUpPromptData.HostQualityPromptData {
        var hostQualityAlertItems: List<HostQualityAlertItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hostQualityAlertItems = listOfHostQualityAlertItemAdapter.fromJson(reader)
                    // An explicit JSON null under alerts fails here at once, with an error naming
                    // both the property and the key.
                    if (hostQualityAlertItems == null) {
                        throw Util.unexpectedNull("hostQualityAlertItems", "alerts", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the object never contained alerts; the check comes after endObject, so the
        // whole object is consumed before the error. If alerts repeats, the last value wins.
        if (hostQualityAlertItems == null) {
            throw Util.missingProperty("hostQualityAlertItems", "alerts", reader)
        }
        return StartUpPromptData.HostQualityPromptData(
            hostQualityAlertItems = hostQualityAlertItems
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StartUpPromptData.HostQualityPromptData?
    ) {
        // A null value is rejected; writing one needs a nullSafe wrapper of this adapter.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("alerts")
        listOfHostQualityAlertItemAdapter.toJson(writer, value.hostQualityAlertItems)
        writer.endObject()
    }

    /**
     * 61 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 39 for the nested
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("StartUpPromptData.HostQualityPromptData").append(')')
    }
}

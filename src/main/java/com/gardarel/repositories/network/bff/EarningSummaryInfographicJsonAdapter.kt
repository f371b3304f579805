/*
 * Converts EarningSummaryInfographic to and from a JSON object whose data_labels and graph_points
 * arrays map to the dataLabels and dataPoints properties. Each array goes through a list adapter
 * that Moshi builds from the element type, so each element is handled by whatever adapter the
 * Moshi instance resolves for that class. fromJson accepts the keys in any order and creates the
 * infographic once the object is closed. toJson writes both keys, labels first.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EarningSummaryInfographicJsonAdapter(moshi: Moshi) :
    JsonAdapter<EarningSummaryInfographic>() {
    /**
     * Index in this list is what selectName returns: 0 for data_labels and 1 for graph_points.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data_labels", "graph_points")
    /**
     * The MutableList parameterized type makes Moshi supply a collection adapter that wraps the
     * element class's own adapter.
     */
    private val nullableListOfEarningSummaryInfographicDataLabelAdapter:
        JsonAdapter<List<EarningSummaryInfographicDataLabel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                EarningSummaryInfographicDataLabel::class.java
            ), emptySet(), "dataLabels"
        )
    private val nullableListOfEarningSummaryInfographicDataPointAdapter:
        JsonAdapter<List<EarningSummaryInfographicDataPoint>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                EarningSummaryInfographicDataPoint::class.java
            ), emptySet(), "dataPoints"
        )

    override fun fromJson(reader: JsonReader): EarningSummaryInfographic {
        reader.beginObject()
        // Both lists start null, so a response that lacks a key, or sends it as JSON null, yields
        // a null list rather than an empty one. For example, {"graph_points": [{"value": 1.0}],
        // "data_labels": null} gives null labels and one point whose highlighted is null.
        var dataLabels: List<EarningSummaryInfographicDataLabel>? = null
        var dataPoints: List<EarningSummaryInfographicDataPoint>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataLabels = nullableListOfEarningSummaryInfographicDataLabelAdapter.fromJson(reader)
                }

                1 -> {
                    dataPoints = nullableListOfEarningSummaryInfographicDataPointAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EarningSummaryInfographic(
            dataLabels = dataLabels,
            dataPoints = dataPoints
        )
    }

    /**
     * Throws for a null infographic, while null lists inside it are written through the nullable
     * list adapters.
     */
    override fun toJson(writer: JsonWriter, infographic: EarningSummaryInfographic?) {
        if (infographic == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data_labels")
        nullableListOfEarningSummaryInfographicDataLabelAdapter.toJson(writer, infographic.dataLabels)
        writer.name("graph_points")
        nullableListOfEarningSummaryInfographicDataPointAdapter.toJson(writer, infographic.dataPoints)
        writer.endObject()
    }

    override fun toString(): String {
        return StringTable.get(47, "GeneratedJsonAdapter(EarningSummaryInfographic)")
    }
}

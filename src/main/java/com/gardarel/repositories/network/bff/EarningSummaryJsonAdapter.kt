/*
 * Converts EarningSummary to and from a JSON object holding a cards array and a footer object. The
 * cards array is decoded by a Moshi list adapter over EarningSummaryCardData. The footer is
 * decoded by the adapter Moshi resolves for EarningSummaryFooterData. Unknown keys are skipped
 * with their values, and toJson writes cards before footer.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EarningSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<EarningSummary>() {
    /**
     * selectName yields 0 for cards, 1 for footer, and -1 for anything else, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cards", "footer")
    private val nullableListOfEarningSummaryCardDataAdapter: JsonAdapter<List<EarningSummaryCardData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                EarningSummaryCardData::class.java
            ), emptySet(), "cards"
        )
    private val nullableEarningSummaryFooterDataAdapter: JsonAdapter<EarningSummaryFooterData?> =
        moshi.adapter(
            EarningSummaryFooterData::class.java,
            emptySet(), "footer"
        )

    override fun fromJson(reader: JsonReader): EarningSummary {
        reader.beginObject()
        // Neither key is required: an absent key leaves cards or footer null. If a key repeats,
        // the later value replaces the earlier one.
        var cards: List<EarningSummaryCardData>? = null
        var footer: EarningSummaryFooterData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cards = nullableListOfEarningSummaryCardDataAdapter.fromJson(reader)
                }

                1 -> {
                    footer = nullableEarningSummaryFooterDataAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The summary is built only after endObject succeeds, so a truncated object throws instead
        // of returning partial data.
        return EarningSummary(cards = cards, footer = footer)
    }

    override fun toJson(writer: JsonWriter, summary: EarningSummary?) {
        // Writing a null summary is refused here; wrapping the adapter in nullSafe turns a null
        // summary into JSON null instead.
        if (summary == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        nullableListOfEarningSummaryCardDataAdapter.toJson(writer, summary.cards)
        writer.name("footer")
        nullableEarningSummaryFooterDataAdapter.toJson(writer, summary.footer)
        writer.endObject()
    }

    override fun toString(): String {
        return StringTable.get(36, "GeneratedJsonAdapter(EarningSummary)")
    }
}

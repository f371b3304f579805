/*
 * Reads and writes PriceRecommendationBundle as a JSON object holding three nested recommendation
 * objects under "smart_pricing", "fixed_price" and "default". Each key maps by index to its own
 * delegate adapter obtained from Moshi, so nested parsing is left to those adapters. fromJson
 * collects the three values in nullable locals, skips unknown keys, and after endObject requires
 * all three to be present. toJson writes the same three keys in the same order and never omits
 * one, since every property is non-null.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PriceRecommendationBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceRecommendationBundle>() {
    /**
     * Indices 0, 1, 2 returned by selectName follow this order and select the matching when
     * branch, so the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("smart_pricing", "fixed_price", "default")
    /**
     * The property names passed here only label errors; the JSON key for smartPriceRecommendation
     * is "smart_pricing", not the property name.
     */
    private val meltaFenRecommendationAdapter: JsonAdapter<MeltaFenRecommendation> =
            moshi.adapter(MeltaFenRecommendation::class.java, emptySet(), "smartPriceRecommendation")
    private val fixedPriceRecommendationAdapter: JsonAdapter<FixedPriceRecommendation> =
            moshi.adapter(FixedPriceRecommendation::class.java, emptySet(), "fixedPriceRecommendation")
    private val defaultPricingRecommendationAdapter: JsonAdapter<DefaultPricingRecommendation> =
            moshi.adapter(DefaultPricingRecommendation::class.java, emptySet(), "defaultPriceRecommendation")
    override fun fromJson(reader: JsonReader): PriceRecommendationBundle {
        reader.beginObject()
        var smartPriceRecommendation: MeltaFenRecommendation? = null
        var fixedPriceRecommendation: FixedPriceRecommendation? = null
        var defaultPriceRecommendation: DefaultPricingRecommendation? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails immediately with unexpectedNull,
                // naming both the property and its JSON key.
                0 -> smartPriceRecommendation = meltaFenRecommendationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("smartPriceRecommendation", "smart_pricing", reader)
                1 -> fixedPriceRecommendation = fixedPriceRecommendationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fixedPriceRecommendation", "fixed_price", reader)
                2 -> defaultPriceRecommendation = defaultPricingRecommendationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defaultPriceRecommendation", "default", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent key fails here; e.g. {"smart_pricing":{},"fixed_price":{}} parses the first
        // two (provided their adapters accept {}) and then throws missingProperty for
        // defaultPriceRecommendation under "default".
        if (smartPriceRecommendation == null) {
            throw Util.missingProperty("smartPriceRecommendation", "smart_pricing", reader)
        }
        if (fixedPriceRecommendation == null) {
            throw Util.missingProperty("fixedPriceRecommendation", "fixed_price", reader)
        }
        if (defaultPriceRecommendation == null) {
            throw Util.missingProperty("defaultPriceRecommendation", "default", reader)
        }
        return PriceRecommendationBundle(
                smartPriceRecommendation = smartPriceRecommendation,
                fixedPriceRecommendation = fixedPriceRecommendation,
                defaultPriceRecommendation = defaultPriceRecommendation
        )
    }

    /**
     * A null bundle throws NullPointerException instead of producing JSON null; the nested values
     * go straight to their delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value_: PriceRecommendationBundle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("smart_pricing")
        meltaFenRecommendationAdapter.toJson(writer, value_.smartPriceRecommendation)
        writer.name("fixed_price")
        fixedPriceRecommendationAdapter.toJson(writer, value_.fixedPriceRecommendation)
        writer.name("default")
        defaultPricingRecommendationAdapter.toJson(writer, value_.defaultPriceRecommendation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PriceRecommendationBundle)"
}

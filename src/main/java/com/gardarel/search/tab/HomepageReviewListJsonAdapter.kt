/*
 * Reads and writes HomepageReviewList as a JSON object with a single homepage array. The list
 * itself goes through a Moshi adapter for List of HomepageReview, which relies on the
 * HomepageReview adapter for each element. A null or absent homepage throws instead of producing
 * an empty list.
 */
package com.gardarel.search.tab

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class HomepageReviewListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomepageReviewList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("homepage")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * List<HomepageReview> and not for a raw list.
     */
    private val listOfHomepageReviewAdapter: JsonAdapter<List<HomepageReview>> =
            moshi.adapter<List<HomepageReview>>(Types.newParameterizedType(List::class.java,
            HomepageReview::class.java), emptySet(), "homepage")

    public override fun fromJson(reader: JsonReader): HomepageReviewList {
        var homepage: List<HomepageReview>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> homepage = listOfHomepageReviewAdapter.fromJson(reader) ?: throw
                        unexpectedNull("homepage", "homepage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without homepage, such as {}, throws missingProperty here after the whole
        // object has been read.
        return HomepageReviewList(
            homepage = homepage ?: throw missingProperty("homepage", "homepage", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: HomepageReviewList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("homepage")
        listOfHomepageReviewAdapter.toJson(writer, value.homepage)
        writer.endObject()
    }

    /**
     * 40 = 21 for the prefix + 18 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HomepageReviewList").append(')')
     }
}

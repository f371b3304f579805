/*
 * Converts between JSON objects and HomepageReview without reflection. fromJson reads each of the
 * four string fields into a nullable local while it walks the object. It builds the review only
 * after the object closes, so a field given as JSON null and a field left out both end in an
 * exception. toJson writes the four names in a fixed order through the same string adapter.
 */
package com.gardarel.search.tab

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class HomepageReviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomepageReview>() {
    /**
     * selectName returns a name's position in this list, 0 to 3, which the when branches below
     * match, and -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reviewerName",
            "reviewerImgUrl", "comment", "state")

    /**
     * Built once and reused for all four fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "reviewerName")

    public override fun fromJson(reader: JsonReader): HomepageReview {
        var reviewerName: String? = null
        var reviewerImgUrl: String? = null
        var comment: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> reviewerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reviewerName",
                        "reviewerName", reader)
                1 -> reviewerImgUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reviewerImgUrl",
                        "reviewerImgUrl", reader)
                2 -> comment = stringAdapter.fromJson(reader) ?: throw unexpectedNull("comment",
                        "comment", reader)
                3 -> state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the next hasNext and
                    // selectName start at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws here; for example, an
        // object with only reviewerName fails on reviewerImgUrl.
        return HomepageReview(
            reviewerName = reviewerName ?: throw missingProperty("reviewerName", "reviewerName", reader),
            reviewerImgUrl = reviewerImgUrl ?: throw missingProperty("reviewerImgUrl",
                    "reviewerImgUrl", reader),
            comment = comment ?: throw missingProperty("comment", "comment", reader),
            state = state ?: throw missingProperty("state", "state", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: HomepageReview?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reviewerName")
        stringAdapter.toJson(writer, value.reviewerName)
        writer.name("reviewerImgUrl")
        stringAdapter.toJson(writer, value.reviewerImgUrl)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    /**
     * Capacity 36 matches the result length: 21 for the prefix, 14 for the class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("HomepageReview").append(')')
     }
}

/*
 * Reads and writes ExternalReviewUrlResponse as a JSON object with the keys review_url, type and
 * has_clicked_external_review_prompt. fromJson puts each listed key into a nullable local and
 * builds the object only after the loop, so review_url is checked once the whole object has been
 * read. type and the click flag may be absent or null. toJson throws NullPointerException for a
 * null value. Otherwise it hands the three fields to their adapters in a fixed order. The three
 * value adapters come from the Moshi instance at construction and every call shares them.
 */
package com.gardarel.repositories.network.review

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.DismissRequestHandler

class ExternalReviewUrlResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExternalReviewUrlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("review_url", "type",
        "has_clicked_external_review_prompt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "reviewUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "mType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "hasClickedExternalReviewPrompt")

    override fun fromJson(reader: JsonReader): ExternalReviewUrlResponse {
        var reviewUrl: String? = null
        var mType: String? = null
        var hasClickedExternalReviewPrompt: Boolean? = null
        reader.e()
        while (reader.j()) {
            when (reader.I(options)) {
                -1 -> {
                    reader.M()
                    reader.O()
                }
                // An explicit JSON null for review_url fails at once through
                // DismissRequestHandler.unexpectedNull. An absent key is caught only after the
                // loop.
                0 -> reviewUrl =
                    stringAdapter.fromJson(reader) ?: throw DismissRequestHandler.unexpectedNull("reviewUrl", "review_url",
                        reader)
                1 -> mType = nullableStringAdapter.fromJson(reader)
                2 -> hasClickedExternalReviewPrompt = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.i()
        // Reached when review_url never appeared, for example when the input holds only type. With
        // a duplicate key, the last value read is kept.
        if (reviewUrl == null) {
            throw DismissRequestHandler.missingProperty("reviewUrl", "review_url", reader)
        }
        return ExternalReviewUrlResponse(
            reviewUrl,
            mType,
            hasClickedExternalReviewPrompt
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalReviewUrlResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.o("review_url")
        stringAdapter.toJson(writer, value_.reviewUrl)
        writer.o("type")
        nullableStringAdapter.toJson(writer, value_.mType)
        writer.o("has_clicked_external_review_prompt")
        nullableBooleanAdapter.toJson(writer, value_.hasClickedExternalReviewPrompt)
        writer.j()
    }

    override fun toString(): String =
        StringTable.get(47, "GeneratedJsonAdapter(ExternalReviewUrlResponse)")
}

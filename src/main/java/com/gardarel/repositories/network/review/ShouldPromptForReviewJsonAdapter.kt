/*
 * Reads and writes the one-field review-prompt response with Moshi, mapping the JSON key
 * should_prompt to the shouldPrompt property through a delegated Boolean adapter. fromJson walks
 * the object once, lets a repeated key overwrite the earlier value, skips every other key, then
 * throws if the key never appeared. toJson always writes that one key.
 */
package com.gardarel.repositories.network.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ShouldPromptForReview].
 *
 * This class handles the serialization and deserialization of the [ShouldPromptForReview] model.
 */
class ShouldPromptForReviewJsonAdapter(moshi: Moshi) : JsonAdapter<ShouldPromptForReview>() {

    // JSON field options
    private val options: JsonReader.Options = JsonReader.Options.of(
        "should_prompt"
    )

    // Adapter for the shouldPrompt field
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "shouldPrompt")

    override fun fromJson(reader: JsonReader): ShouldPromptForReview {
        // Null means the key has not been read yet. A key that is present can never leave it null,
        // because an explicit JSON null throws at once.
        var shouldPrompt: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName returns 0 for should_prompt and -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> {
                    shouldPrompt = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shouldPrompt", "should_prompt", reader)
                }
                -1 -> {
                    // Skipping the name and then the value moves the reader past the whole unknown
                    // pair, so {"x":1,"should_prompt":true} still yields true.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (shouldPrompt == null) {
            throw Util.missingProperty("shouldPrompt", "should_prompt", reader)
        }
        return ShouldPromptForReview(
            shouldPrompt = shouldPrompt,
        )
    }

    override fun toJson(writer: JsonWriter, value: ShouldPromptForReview?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("should_prompt")
        booleanAdapter.toJson(writer, value.shouldPrompt)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShouldPromptForReview)"
}

/*
 * Converts KusPubnubAuth to and from a JSON object, handing the nested token and the token list to
 * the Moshi adapters for KusKeysetToken and its list type. All three keys are required and
 * non-null: an explicit null fails while that key is read, and an absent key fails only after the
 * object is closed. Both cases throw Moshi data exceptions that name the path. Unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package com.dranebex.core.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [KusPubnubAuth].
 */
internal class KusPubnubAuthJsonAdapter(moshi: Moshi) :
    JsonAdapter<KusPubnubAuth>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("ttl", "sharedKeyset", "orgKeysets")

    /**
     * Uses the primitive double type; the value is boxed only while reading so that an absent key
     * can be detected.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "ttl")
    private val keysetTokenAdapter: JsonAdapter<KusKeysetToken> =
        moshi.adapter(KusKeysetToken::class.java, emptySet(), "sharedKeyset")
    /**
     * MutableList resolves to java.util.List; each element goes through the KusKeysetToken
     * adapter, so element fields may be null, and an empty array yields an empty list that passes
     * the null check.
     */
    private val orgKeysetsAdapter: JsonAdapter<List<KusKeysetToken>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, KusKeysetToken::class.java),
        emptySet(),
        "orgKeysets",
    )

    override fun fromJson(reader: JsonReader): KusPubnubAuth {
        // Nullable locals mark keys not yet seen until the object is finished.
        var ttl: Double? = null
        var sharedKeyset: KusKeysetToken? = null
        var orgKeysets: List<KusKeysetToken>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ttl = doubleAdapter.fromJson(reader)
                    if (ttl == null) {
                        throw Util.unexpectedNull("ttl", "ttl", reader)
                    }
                }

                1 -> {
                    sharedKeyset = keysetTokenAdapter.fromJson(reader)
                    if (sharedKeyset == null) {
                        throw Util.unexpectedNull("sharedKeyset", "sharedKeyset", reader)
                    }
                }

                2 -> {
                    orgKeysets = orgKeysetsAdapter.fromJson(reader)
                    if (orgKeysets == null) {
                        throw Util.unexpectedNull("orgKeysets", "orgKeysets", reader)
                    }
                }

                -1 -> {
                    // Skipping both name and value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so if both ttl and orgKeysets are missing, the ttl error
        // is the one thrown.
        return KusPubnubAuth(
            ttl = ttl ?: throw Util.missingProperty("ttl", "ttl", reader),
            sharedKeyset = sharedKeyset
                ?: throw Util.missingProperty("sharedKeyset", "sharedKeyset", reader),
            orgKeysets = orgKeysets
                ?: throw Util.missingProperty("orgKeysets", "orgKeysets", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: KusPubnubAuth?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order: ttl, sharedKeyset, orgKeysets.
        writer.beginObject()
        writer.name("ttl")
        doubleAdapter.toJson(writer, value.ttl)
        writer.name("sharedKeyset")
        keysetTokenAdapter.toJson(writer, value.sharedKeyset)
        writer.name("orgKeysets")
        orgKeysetsAdapter.toJson(writer, value.orgKeysets)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KusPubnubAuth)"
    }
}

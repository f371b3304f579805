/*
 * Moshi adapter for UrlLengthenResponse. fromJson collects the three string fields by key in any
 * order, skips unknown keys, and builds the response only after the object closes. A JSON null for
 * any field throws unexpectedNull, and an absent field throws missingProperty. toJson writes the
 * same three keys in a fixed order and rejects a null value.
 */
package com.gardarel.repositories.network.shortner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UrlLengthenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlLengthenResponse>() {
    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "id", "url")
  
    /**
     * One adapter serves all three fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "createdAt")
  
    override fun toString(): String = "GeneratedJsonAdapter(" + "UrlLengthenResponse" + ")"
  
    /**
     * Example: an object with only id and url reads both, then throws missingProperty for
     * createdAt.
     */
    override fun fromJson(reader: JsonReader): UrlLengthenResponse {
        var createdAt: String? = null
        var id: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "createdAt", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UrlLengthenResponse(
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }
  
    /**
     * A null value throws, so wrap the adapter with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: UrlLengthenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
  }

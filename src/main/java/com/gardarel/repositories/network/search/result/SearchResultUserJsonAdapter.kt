/*
 * Reads and writes SearchResultUser as a JSON object for Moshi. fromJson matches each key against
 * a fixed table of names and stores the decoded value in a nullable local. It builds the object
 * only after the whole JSON object is consumed, so keys may arrive in any order. Required fields
 * fail on an explicit JSON null or when absent, while metadata and profile_photo_url stay null in
 * either case. toJson writes all six keys in a fixed order.
 */
package com.gardarel.repositories.network.search.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResultUser>() {
    /**
     * The order of these names sets the indices returned by selectName in fromJson, so reordering
     * one without the other sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "first_name",
            "id",
            "is_host",
            "last_name",
            "metadata",
            "profile_photo_url")

    /**
     * Shared by both first_name and last_name.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHost")

    private val nullableListOfSearchResultMetadataAdapter: JsonAdapter<List<SearchResultMetadata>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchResultMetadata::class.java), emptySet(), "searchResultMetadata")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "profilePhotoUrl")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SearchResultUser" + ")"

    /**
     * Locals start null so a missing key can be told apart from a decoded one; a key that repeats
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SearchResultUser {
        var firstName: String? = null
        var id: Int? = null
        var isHost: Boolean? = null
        var lastName: String? = null
        var searchResultMetadata: List<SearchResultMetadata>? = null
        var profilePhotoUrl: String? = null
        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "first_name", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> isHost = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHost",
                        "is_host", reader)
                3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "last_name", reader)
                // An explicit null here is kept, and afterwards cannot be told apart from an
                // absent key.
                4 -> searchResultMetadata = nullableListOfSearchResultMetadataAdapter.fromJson(reader)
                5 -> profilePhotoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only id, first_name and last_name throws missingProperty for
        // isHost, since is_host has no default.
        return SearchResultUser(
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isHost = isHost ?: throw Util.missingProperty("isHost", "is_host", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                searchResultMetadata = searchResultMetadata,
                profilePhotoUrl = profilePhotoUrl
                )
    }

    /**
     * Passing null throws, so callers need the nullSafe wrapper to write a null user.
     */
    override fun toJson(writer: JsonWriter, value_: SearchResultUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_host")
        booleanAdapter.toJson(writer, value_.isHost)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("metadata")
        nullableListOfSearchResultMetadataAdapter.toJson(writer, value_.searchResultMetadata)
        writer.name("profile_photo_url")
        nullableStringAdapter.toJson(writer, value_.profilePhotoUrl)
        writer.endObject()
    }
}

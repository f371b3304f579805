/*
 * Converts SearchResult to and from a JSON object with listings, center and numberOfListings keys,
 * handing each value to a Moshi adapter for its type. Because center has a default in
 * SearchResult, fromJson records in a bit mask whether center appeared. If it did, the primary
 * constructor is called. If not, a defaults constructor is found by reflection, cached in
 * constructorRef, and given the mask so that it supplies center's default. listings must be
 * present and non-null, while center and numberOfListings accept JSON null.
 */
package com.gardarel.repositories.network.search

import com.gardarel.models.Listing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
      "listings", "center", "numberOfListings")

    private val listOfListingAdapter: JsonAdapter<List<Listing>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Listing::class.java), emptySet(), "listings")

    private val nullableCenterAdapter: JsonAdapter<Center?> = moshi.adapter(Center::class.java,
      emptySet(), "center")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numberOfListings")

    override fun fromJson(reader: JsonReader): SearchResult {
        reader.beginObject()

        var listings: List<Listing>? = null
        var center: Center? = null
        var numberOfListings: Int? = null
        // A set bit means the constructor parameter at that position takes its default. Bit 1
        // (value 2) stands for center, the second parameter.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    listings = listOfListingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("listings", "listings", reader)
                }
                1 -> {
                    center = nullableCenterAdapter.fromJson(reader)
                    // Clearing bit 1 marks center as supplied even when its JSON value is null, so
                    // an explicit null replaces the default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    numberOfListings = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with only bit 1 cleared gives -3 (binary ...11111101), which means center was read
        // and no default is needed.
        if (mask == -3) {
            return SearchResult(
                listings = listings ?: throw Util.missingProperty("listings", "listings", reader),
                center = center,
                numberOfListings = numberOfListings
            )
        } else {
            // "center" was absent, so go through the synthetic defaults constructor
            val ctor: Constructor<SearchResult> = this.constructorRef
                ?: SearchResult::class.java.getDeclaredConstructor(
                    List::class.java, Center::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing arguments are the mask and the null marker that the defaults
            // constructor's signature requires.
            return ctor.newInstance(
                listings ?: throw Util.missingProperty("listings", "listings", reader),
                center,
                numberOfListings,
                mask,
                null
            )
        }
    }

    /**
     * Marked volatile so a constructor looked up on one thread is visible to others. Concurrent
     * first calls may each do the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResult>? = null

    override fun toJson(writer: JsonWriter, value: SearchResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listings")
        listOfListingAdapter.toJson(writer, value.listings)
        writer.name("center")
        nullableCenterAdapter.toJson(writer, value.center)
        writer.name("numberOfListings")
        nullableIntAdapter.toJson(writer, value.numberOfListings)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("SearchResult").append(')').toString()
    }
}

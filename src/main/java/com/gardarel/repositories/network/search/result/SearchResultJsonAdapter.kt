/*
 * Converts a SearchResult to and from a JSON object with the keys listings, center,
 * numberOfListings, searchId and query, handing each value to the Moshi adapter for its type.
 * fromJson records which keys appeared in a bit mask and uses that mask to choose a constructor.
 * toJson writes the five keys in a fixed order. The reflected constructor is the only state kept
 * between calls.
 */
package com.gardarel.repositories.network.search.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {
    /**
     * The position of each name here is the index selectName returns, so cases 0 to 4 in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listings", "center", "numberOfListings",
            "searchId", "query")

    private val nullableListOfSearchResultListingAdapter: JsonAdapter<List<SearchResultListing>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchResultListing::class.java), emptySet(), "listings")

    private val nullableCenterAdapter: JsonAdapter<Center?> = moshi.adapter(Center::class.java,
            emptySet(), "center")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "numberOfListings")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "searchId")

    @Volatile
    private var constructorRef: Constructor<SearchResult>? = null

    override fun fromJson(reader: JsonReader): SearchResult? {
        var listings: List<SearchResultListing>? = null
        var center: Center? = null
        var numberOfListings: Int? = null
        var searchId: String? = null
        var query: String? = null

        reader.beginObject()

        // The mask starts with every bit set, and each key seen clears its own bit (listings 1,
        // center 2, numberOfListings 4, searchId 8, query 0x10). A bit still set marks a parameter
        // that should take its default. An explicit JSON null also clears the bit, so null is
        // passed instead of the default. A repeated key overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    listings = nullableListOfSearchResultListingAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    center = nullableCenterAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    numberOfListings = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    searchId = nullableStringAdapter.fromJson(reader)

                    // $mask = 0xfffffff7
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    query = nullableStringAdapter.fromJson(reader)

                    // $mask = 0xffffffef
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // The value must be consumed as well, or the next selectName would read it as
                    // a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is -1 with its five low bits cleared, which happens only when all five keys
        // appeared. For example, with only listings and query present, mask0 is 0xffffffee, so the
        // reflective path runs and center, numberOfListings and searchId get their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchResult(listings, center, numberOfListings, searchId, query)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?:
            SearchResult::class.java.getDeclaredConstructor(
                    List::class.java, Center::class.java, Integer::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also {
                        this.constructorRef = it
                    }

            // Bits still set in the mask tell the constructor which parameters to replace with
            // defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(listings, center, numberOfListings, searchId,
                    query, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Every key is written on each call, in the same order, whatever the value holds.
        writer.beginObject()
        writer.name("listings")
        nullableListOfSearchResultListingAdapter.toJson(writer, value.listings)

        writer.name("center")
        nullableCenterAdapter.toJson(writer, value.center)

        writer.name("numberOfListings")
        nullableIntAdapter.toJson(writer, value.numberOfListings)

        writer.name("searchId")
        nullableStringAdapter.toJson(writer, value.searchId)

        writer.name("query")
        nullableStringAdapter.toJson(writer, value.query)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchResult)"
    }
}

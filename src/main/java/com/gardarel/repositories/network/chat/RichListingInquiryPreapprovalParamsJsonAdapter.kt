/*
 * Reads and writes RichListingInquiryPreapprovalParams as a two-key JSON object, using one Int
 * delegate for both keys. In fromJson, option index 0 selects listing_id and index 1 selects
 * user_id.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichListingInquiryPreapprovalParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RichListingInquiryPreapprovalParams>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("listing_id", "user_id")
    
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "listingId")
    
    
    /**
     * The capacity 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("RichListingInquiryPreapprovalParams").append(')')
    }
    
    override fun fromJson(reader: JsonReader): RichListingInquiryPreapprovalParams {
        var listingId: Int? = null
        var renterId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key is skipped along with its value. A missing key leaves its id null,
            // and a duplicate key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> listingId = nullableIntAdapter.fromJson(reader)
                1 -> renterId = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        
        return RichListingInquiryPreapprovalParams(
            listingId = listingId,
            renterId = renterId
        )
    }
    
    /**
     * Always writes both names, listing_id before user_id, and throws only when the whole object
     * is null.
     */
    override fun toJson(writer: JsonWriter, value_: RichListingInquiryPreapprovalParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing_id")
        nullableIntAdapter.toJson(writer, value_.listingId)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.renterId)
        writer.endObject()
    }
}

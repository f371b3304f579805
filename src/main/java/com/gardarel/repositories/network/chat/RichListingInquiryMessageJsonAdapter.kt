/*
 * Converts RichListingInquiryMessage to and from a JSON object using Moshi's streaming reader and
 * writer. The constructor gets one delegate adapter per property type from the Moshi instance, and
 * fromJson and toJson send every key through these shared delegates. When reading, each key is
 * matched against a fixed options table, and its index picks the branch of the when. The table,
 * the branches and the key list in toJson must therefore change together.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichListingInquiryMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RichListingInquiryMessage>() {
    
    /**
     * Index order is the contract with fromJson: position 0 is "id", 2 is "price" and 12 is
     * "photo", and each position selects the when branch with the same number.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "price", "smart_pricing", "location", "address", "preapproval_id", "is_host", "deleted", "preapproval_params", "listing_url", "reservable", "photo")
    
    
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "listingId")
    
    
    /**
     * One string delegate serves title, price, location, address and listing_url, just as the Int
     * and Boolean delegates are each shared by several fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "title")
    
    
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "meltaFen")
    
    
    private val nullableRichListingInquiryPreapprovalParamsAdapter: JsonAdapter<RichListingInquiryPreapprovalParams?> =
        moshi.adapter(
            RichListingInquiryPreapprovalParams::class.java,
            emptySet<Annotation>(),
            "preapprovalParams"
        )
    
    
    private val nullableRichMessagePhotoAdapter: JsonAdapter<RichMessagePhoto?> =
        moshi.adapter(RichMessagePhoto::class.java, emptySet<Annotation>(), "photo")
    
    
    /**
     * The capacity 47 is the exact length: 21 characters for the prefix, 25 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RichListingInquiryMessage").append(')')
    }
    
    /**
     * Builds the object from whatever keys arrive, in any order. A key that never appears leaves
     * its property null, and a repeated key keeps the value read last.
     */
    override fun fromJson(reader: JsonReader): RichListingInquiryMessage {
        
        var listingId: Int? = null
        var title: String? = null
        var formattedPrice: String? = null
        var meltaFen: Boolean? = null
        var location: String? = null
        var address: String? = null
        var preApprovalId: Int? = null
        var amIHostOfThisListing: Boolean? = null
        var isListingDeleted: Boolean? = null
        var preapprovalParams: RichListingInquiryPreapprovalParams? = null
        var listingUrl: String? = null
        var reservable: Boolean? = null
        var photo: RichMessagePhoto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> listingId = nullableIntAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> formattedPrice = nullableStringAdapter.fromJson(reader)
                3 -> meltaFen = nullableBooleanAdapter.fromJson(reader)
                4 -> location = nullableStringAdapter.fromJson(reader)
                5 -> address = nullableStringAdapter.fromJson(reader)
                6 -> preApprovalId = nullableIntAdapter.fromJson(reader)
                7 -> amIHostOfThisListing = nullableBooleanAdapter.fromJson(reader)
                8 -> isListingDeleted = nullableBooleanAdapter.fromJson(reader)
                // The nested object is parsed by the adapter Moshi returns for
                // RichListingInquiryPreapprovalParams, which reads listing_id and user_id.
                9 -> preapprovalParams =
                    nullableRichListingInquiryPreapprovalParamsAdapter.fromJson(reader)
                10 -> listingUrl = nullableStringAdapter.fromJson(reader)
                11 -> reservable = nullableBooleanAdapter.fromJson(reader)
                12 -> photo = nullableRichMessagePhotoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No property is required, so even an empty JSON object {} yields a message with all
        // thirteen fields null.
        return RichListingInquiryMessage(
            listingId = listingId,
            title = title,
            formattedPrice = formattedPrice,
            meltaFen = meltaFen,
            location = location,
            address = address,
            preApprovalId = preApprovalId,
            amIHostOfThisListing = amIHostOfThisListing,
            isListingDeleted = isListingDeleted,
            preapprovalParams = preapprovalParams,
            listingUrl = listingUrl,
            reservable = reservable,
            photo = photo
        )
    }
    
    /**
     * Writes all thirteen keys in the order of the options table, passing null properties to their
     * delegates instead of skipping the name.
     */
    override fun toJson(writer: JsonWriter, value_: RichListingInquiryMessage?) {
        // A null message is refused, and the exception text directs callers to nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.listingId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.formattedPrice)
        writer.name("smart_pricing")
        nullableBooleanAdapter.toJson(writer, value_.meltaFen)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("preapproval_id")
        nullableIntAdapter.toJson(writer, value_.preApprovalId)
        writer.name("is_host")
        nullableBooleanAdapter.toJson(writer, value_.amIHostOfThisListing)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.isListingDeleted)
        writer.name("preapproval_params")
        nullableRichListingInquiryPreapprovalParamsAdapter.toJson(writer, value_.preapprovalParams)
        writer.name("listing_url")
        nullableStringAdapter.toJson(writer, value_.listingUrl)
        writer.name("reservable")
        nullableBooleanAdapter.toJson(writer, value_.reservable)
        writer.name("photo")
        nullableRichMessagePhotoAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }
}

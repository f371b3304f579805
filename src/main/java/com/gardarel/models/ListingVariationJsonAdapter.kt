/*
 * Converts ListingVariation objects to and from a JSON object with snake_case keys, using one
 * Moshi adapter per value type. The constructor fetches those adapters from the Moshi instance
 * once, and both fromJson and toJson reuse them for every key of the same type. fromJson matches
 * each incoming key against the options table by index, keeps the decoded values in local
 * variables, and builds the object only after the closing brace. toJson writes all 45 keys in a
 * fixed order, so the options table, the when branches and the toJson writes must stay aligned
 * when a key is added or renamed.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Takes a Moshi instance only to look up the per-type adapters below; the class keeps no reference
 * to it afterwards.
 */
class ListingVariationJsonAdapter(moshi: Moshi) : JsonAdapter<ListingVariation>() {
    /**
     * Key table read by selectName: a key's position in this list is its branch number in
     * fromJson, so 'id' is 13 and 'draft_listing_id' is 44. Inserting a name anywhere but the end
     * shifts every later index and silently routes values into the wrong variables unless the when
     * branches are renumbered too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access", "address", "address_type",
            "adjusted_fees", "can_store_items", "can_store_vehicle", "city", "created_at",
            "deleted", "exposure", "external_id", "features", "fees", "id", "indoor", "latitude",
            "length", "listing_config_id", "listing_metadata", "listing_name", "location_id",
            "longitude", "monthly_price", "notice", "photos", "postal_code",
            "preferred_photo_id", "quantity", "rating", "reserved_quantity",
            "smart_pricing_enabled", "state", "status", "storage_restrictions",
            "storage_type", "street1", "street2", "stripe_plan_id", "summary",
            "unfinished_signup_notification", "updated_at", "user_id", "video_link", "width",
            "draft_listing_id")

    /**
     * One adapter serves every string-valued key, not only access; the last argument is just a
     * label for the lookup. A JSON null for any of those keys decodes to null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "access")

    private val nullableListOfAdjustedFeeAdapter: JsonAdapter<List<AdjustedFee>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    AdjustedFee::class.java), emptySet(), "adjustedFees")

    /**
     * Boolean::class.javaObjectType asks for the boxed java.lang.Boolean so that the adapter can
     * hand back null; the primitive boolean adapter would reject a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "canStoreItems")

    /**
     * Shared by every integer key, including id, quantity and width. Moshi's int reading rejects a
     * number with a fractional part, such as 2.5, or one outside the Int range, so such input
     * fails the whole parse rather than being rounded.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "externalId")

    /**
     * Because the target is a Set, a features array with repeated strings keeps each string once,
     * so ["a","a","b"] reads back as two entries.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java),
                    emptySet(), "features")

    private val nullableListOfListingFeeAdapter: JsonAdapter<List<ListingFee>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    ListingFee::class.java), emptySet(), "fees")

    /**
     * Serves latitude, longitude and monthly_price; an integer JSON number such as 40 reads as
     * 40.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    private val nullableListOfListingMetadataItemAdapter: JsonAdapter<List<ListingMetadataItem>?>
            = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    ListingMetadataItem::class.java), emptySet(), "listingMetadata")

    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Photo::class.java),
                    emptySet(), "photos")

    private val nullableListOfVehicleOptionAdapter: JsonAdapter<List<VehicleOption>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    VehicleOption::class.java), emptySet(), "storageRestrictions")

    /**
     * Reads one JSON object. Every field is optional: a key that never appears leaves its variable
     * null, and the constructor receives that null. If a key occurs twice, the later value
     * overwrites the earlier one, so {"id": 7, "id": 9} yields mId 9.
     */
    override fun fromJson(reader: JsonReader): ListingVariation {
        reader.beginObject()
        // One holder per key, named like the ListingVariation parameter it feeds, so mId, mIndoor
        // and meltaFenEnabled follow the class's names rather than the JSON keys id, indoor and
        // smart_pricing_enabled.
        var access: String? = null
        var address: String? = null
        var addressType: String? = null
        var adjustedFees: List<AdjustedFee>? = null
        var canStoreItems: Boolean? = null
        var canStoreVehicle: Boolean? = null
        var city: String? = null
        var createdAt: String? = null
        var deleted: Boolean? = null
        var exposure: String? = null
        var externalId: Int? = null
        var features: Set<String>? = null
        var fees: List<ListingFee>? = null
        var mId: Int? = null
        var mIndoor: Boolean? = null
        var latitude: Double? = null
        var length: Int? = null
        var listingConfigId: Int? = null
        var listingMetadata: List<ListingMetadataItem>? = null
        var listingName: String? = null
        var locationId: Int? = null
        var longitude: Double? = null
        var monthlyPriceDollars: Double? = null
        var notice: String? = null
        var photos: List<Photo>? = null
        var postalCode: String? = null
        var preferredPhotoId: Int? = null
        var quantity: Int? = null
        var rating: Int? = null
        var reservedQuantity: Int? = null
        var meltaFenEnabled: Boolean? = null
        var state: String? = null
        var status: String? = null
        var storageRestrictions: List<VehicleOption>? = null
        var storageType: String? = null
        var street1: String? = null
        var street2: String? = null
        var stripePlanId: String? = null
        var summary: String? = null
        var unfinishedSignupNotification: Boolean? = null
        var updatedAt: String? = null
        var userId: Int? = null
        var videoLink: String? = null
        var width: Int? = null
        var draftListingId: Int? = null
        // hasNext turns false at the closing brace, so the loop visits each key once, in whatever
        // order the sender wrote them.
        while (reader.hasNext()) {
            // selectName consumes a matched key and returns its index in options; for an unknown
            // key it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> access = nullableStringAdapter.fromJson(reader)
                1 -> address = nullableStringAdapter.fromJson(reader)
                2 -> addressType = nullableStringAdapter.fromJson(reader)
                3 -> adjustedFees = nullableListOfAdjustedFeeAdapter.fromJson(reader)
                4 -> canStoreItems = nullableBooleanAdapter.fromJson(reader)
                5 -> canStoreVehicle = nullableBooleanAdapter.fromJson(reader)
                6 -> city = nullableStringAdapter.fromJson(reader)
                7 -> createdAt = nullableStringAdapter.fromJson(reader)
                8 -> deleted = nullableBooleanAdapter.fromJson(reader)
                9 -> exposure = nullableStringAdapter.fromJson(reader)
                10 -> externalId = nullableIntAdapter.fromJson(reader)
                11 -> features = nullableSetOfStringAdapter.fromJson(reader)
                12 -> fees = nullableListOfListingFeeAdapter.fromJson(reader)
                13 -> mId = nullableIntAdapter.fromJson(reader)
                14 -> mIndoor = nullableBooleanAdapter.fromJson(reader)
                15 -> latitude = nullableDoubleAdapter.fromJson(reader)
                16 -> length = nullableIntAdapter.fromJson(reader)
                17 -> listingConfigId = nullableIntAdapter.fromJson(reader)
                18 -> listingMetadata = nullableListOfListingMetadataItemAdapter.fromJson(reader)
                19 -> listingName = nullableStringAdapter.fromJson(reader)
                20 -> locationId = nullableIntAdapter.fromJson(reader)
                21 -> longitude = nullableDoubleAdapter.fromJson(reader)
                22 -> monthlyPriceDollars = nullableDoubleAdapter.fromJson(reader)
                23 -> notice = nullableStringAdapter.fromJson(reader)
                24 -> photos = nullableListOfPhotoAdapter.fromJson(reader)
                25 -> postalCode = nullableStringAdapter.fromJson(reader)
                26 -> preferredPhotoId = nullableIntAdapter.fromJson(reader)
                27 -> quantity = nullableIntAdapter.fromJson(reader)
                28 -> rating = nullableIntAdapter.fromJson(reader)
                29 -> reservedQuantity = nullableIntAdapter.fromJson(reader)
                // The smart_pricing_enabled key is stored under meltaFenEnabled, so a search for
                // the JSON key will not find this variable by name.
                30 -> meltaFenEnabled = nullableBooleanAdapter.fromJson(reader)
                31 -> state = nullableStringAdapter.fromJson(reader)
                32 -> status = nullableStringAdapter.fromJson(reader)
                33 -> storageRestrictions = nullableListOfVehicleOptionAdapter.fromJson(reader)
                34 -> storageType = nullableStringAdapter.fromJson(reader)
                35 -> street1 = nullableStringAdapter.fromJson(reader)
                36 -> street2 = nullableStringAdapter.fromJson(reader)
                37 -> stripePlanId = nullableStringAdapter.fromJson(reader)
                38 -> summary = nullableStringAdapter.fromJson(reader)
                39 -> unfinishedSignupNotification = nullableBooleanAdapter.fromJson(reader)
                40 -> updatedAt = nullableStringAdapter.fromJson(reader)
                41 -> userId = nullableIntAdapter.fromJson(reader)
                42 -> videoLink = nullableStringAdapter.fromJson(reader)
                43 -> width = nullableIntAdapter.fromJson(reader)
                44 -> draftListingId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped rather than rejected: skipName drops the
                    // still-unread name, and skipValue discards its whole value, including nested
                    // arrays or objects, leaving the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace of this object only; anything after it is left on the reader
        // for the caller.
        reader.endObject()
        // Named arguments tie each local to its parameter, so the constructor's parameter order
        // does not matter here; only exposure changes name, going to exposureParamValue.
        return ListingVariation(
                access = access,
                address = address,
                addressType = addressType,
                adjustedFees = adjustedFees,
                canStoreItems = canStoreItems,
                canStoreVehicle = canStoreVehicle,
                city = city,
                createdAt = createdAt,
                deleted = deleted,
                exposureParamValue = exposure,
                externalId = externalId,
                features = features,
                fees = fees,
                mId = mId,
                mIndoor = mIndoor,
                latitude = latitude,
                length = length,
                listingConfigId = listingConfigId,
                listingMetadata = listingMetadata,
                listingName = listingName,
                locationId = locationId,
                longitude = longitude,
                monthlyPriceDollars = monthlyPriceDollars,
                notice = notice,
                photos = photos,
                postalCode = postalCode,
                preferredPhotoId = preferredPhotoId,
                quantity = quantity,
                rating = rating,
                reservedQuantity = reservedQuantity,
                meltaFenEnabled = meltaFenEnabled,
                state = state,
                status = status,
                storageRestrictions = storageRestrictions,
                storageType = storageType,
                street1 = street1,
                street2 = street2,
                stripePlanId = stripePlanId,
                summary = summary,
                unfinishedSignupNotification = unfinishedSignupNotification,
                updatedAt = updatedAt,
                userId = userId,
                videoLink = videoLink,
                width = width,
                draftListingId = draftListingId
        )
    }

    /**
     * Writes one ListingVariation as a JSON object. Every key is emitted even when its value is
     * null; with the writer's serializeNulls off, Moshi drops the name along with a null value, so
     * the output then carries only the keys that have values.
     */
    override fun toJson(writer: JsonWriter, value_: ListingVariation?) {
        // A null object is rejected outright rather than written as JSON null; callers that may
        // pass null need the nullSafe wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access")
        nullableStringAdapter.toJson(writer, value_.access)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("address_type")
        nullableStringAdapter.toJson(writer, value_.addressType)
        writer.name("adjusted_fees")
        nullableListOfAdjustedFeeAdapter.toJson(writer, value_.adjustedFees)
        writer.name("can_store_items")
        nullableBooleanAdapter.toJson(writer, value_.canStoreItems)
        writer.name("can_store_vehicle")
        nullableBooleanAdapter.toJson(writer, value_.canStoreVehicle)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("exposure")
        // The exposure key is written from exposureParamValue, mirroring the rename in fromJson.
        nullableStringAdapter.toJson(writer, value_.exposureParamValue)
        writer.name("external_id")
        nullableIntAdapter.toJson(writer, value_.externalId)
        writer.name("features")
        nullableSetOfStringAdapter.toJson(writer, value_.features)
        writer.name("fees")
        nullableListOfListingFeeAdapter.toJson(writer, value_.fees)
        writer.name("id")
        // mId and mIndoor go out under the plain keys id and indoor.
        nullableIntAdapter.toJson(writer, value_.mId)
        writer.name("indoor")
        nullableBooleanAdapter.toJson(writer, value_.mIndoor)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("length")
        nullableIntAdapter.toJson(writer, value_.length)
        writer.name("listing_config_id")
        nullableIntAdapter.toJson(writer, value_.listingConfigId)
        writer.name("listing_metadata")
        nullableListOfListingMetadataItemAdapter.toJson(writer, value_.listingMetadata)
        writer.name("listing_name")
        nullableStringAdapter.toJson(writer, value_.listingName)
        writer.name("location_id")
        nullableIntAdapter.toJson(writer, value_.locationId)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("monthly_price")
        nullableDoubleAdapter.toJson(writer, value_.monthlyPriceDollars)
        writer.name("notice")
        nullableStringAdapter.toJson(writer, value_.notice)
        writer.name("photos")
        nullableListOfPhotoAdapter.toJson(writer, value_.photos)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("preferred_photo_id")
        nullableIntAdapter.toJson(writer, value_.preferredPhotoId)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("reserved_quantity")
        nullableIntAdapter.toJson(writer, value_.reservedQuantity)
        writer.name("smart_pricing_enabled")
        // meltaFenEnabled is written under smart_pricing_enabled, the same key that fromJson reads
        // it from, so a round trip keeps the value.
        nullableBooleanAdapter.toJson(writer, value_.meltaFenEnabled)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("storage_restrictions")
        nullableListOfVehicleOptionAdapter.toJson(writer, value_.storageRestrictions)
        writer.name("storage_type")
        nullableStringAdapter.toJson(writer, value_.storageType)
        writer.name("street1")
        nullableStringAdapter.toJson(writer, value_.street1)
        writer.name("street2")
        nullableStringAdapter.toJson(writer, value_.street2)
        writer.name("stripe_plan_id")
        nullableStringAdapter.toJson(writer, value_.stripePlanId)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("unfinished_signup_notification")
        nullableBooleanAdapter.toJson(writer, value_.unfinishedSignupNotification)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("video_link")
        nullableStringAdapter.toJson(writer, value_.videoLink)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("draft_listing_id")
        nullableIntAdapter.toJson(writer, value_.draftListingId)
        // Closes the object. The key order written above matches the options table, but fromJson
        // does not rely on it, since it accepts keys in any order.
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the result: 21 characters for
     * 'GeneratedJsonAdapter(', 16 for 'ListingVariation' and 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ListingVariation").append(')')
    }
}

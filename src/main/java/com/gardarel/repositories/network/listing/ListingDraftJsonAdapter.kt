/*
 * Converts ListingDraft objects to and from JSON objects with snake_case keys through Moshi, using
 * one delegate adapter per value type that is looked up at construction. fromJson collects the 26
 * keys into local nullables, skips unknown ones, and records in a bit mask whether listing_name
 * was read. If it was, ListingDraft is built with its normal constructor. Otherwise a reflected
 * constructor that takes the mask lets ListingDraft supply its default for listingName.
 * storage_restrictions is required in every case, and toJson writes all 26 keys back in the order
 * of options.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.Photo
import com.gardarel.models.VehicleOption
import com.gardarel.utils.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Delegates are fixed at construction and shared by all calls; constructorRef is the only field
 * that changes afterwards.
 */
class ListingDraftJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingDraft>() {
    @Volatile
    private var constructorRef: Constructor<ListingDraft>? = null

    /**
     * A key's position is its branch number in fromJson's when, and for listing_name at 8 it is
     * also the mask bit that gets cleared; listing_config_id is read into listingConfigId and
     * passed as configId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "address", "can_store_vehicle", "can_store_items", "city", "exposure",
            "latitude", "length", "listing_name", "longitude", "monthly_price", "photos",
            "postal_code", "publishable", "state", "status", "storage_type", "street1",
            "street2", "summary", "width", "preferred_photo_id", "user_id", "address_type",
            "storage_restrictions", "listing_config_id")

    /**
     * Built from the boxed Long type, so a JSON null or a missing id just leaves id null; there is
     * no required-id check as in the EditListing adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "address")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canStoreVehicle")

    private val nullableStringAtSerializeNullAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(SerializeNull()),
                    "exposure")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "length")

    /**
     * Non-nullable, so a JSON null for listing_name is rejected with unexpectedNull rather than
     * falling back to the default; only an absent key gets the default.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "listingName")

    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java),
                    emptySet(), "photos")

    /**
     * Non-nullable list adapter for storage_restrictions: a JSON null fails with unexpectedNull
     * while reading, and a missing key fails with missingProperty when the object is built.
     */
    private val listOfVehicleOptionAdapter: JsonAdapter<List<VehicleOption>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    VehicleOption::class.java), emptySet(), "storageRestrictions")


    override fun fromJson(reader: JsonReader): ListingDraft {
        // One bit per parameter with a default value; a cleared bit means the value was read
        var mask0 = -1
        // A null left after the loop means the key was absent or held JSON null; mask0 is the only
        // way the code tells those apart, and it does so just for listingName.
        var id: Long? = null
        var address: String? = null
        var canStoreVehicle: Boolean? = null
        var canStoreItems: Boolean? = null
        var city: String? = null
        var exposure: String? = null
        var latitude: Double? = null
        var length: Int? = null
        var listingName: String? = null
        var longitude: Double? = null
        var monthlyPrice: Double? = null
        var photos: List<Photo>? = null
        var postalCode: String? = null
        var publishable: Boolean? = null
        var state: String? = null
        var status: String? = null
        var storageType: String? = null
        var street1: String? = null
        var street2: String? = null
        var summary: String? = null
        var width: Int? = null
        var preferredPhotoId: Int? = null
        var userId: Int? = null
        var addressType: String? = null
        var storageRestrictions: List<VehicleOption>? = null
        var listingConfigId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableLongAdapter.fromJson(reader)
                1 -> address = this.nullableStringAdapter.fromJson(reader)
                2 -> canStoreVehicle = this.nullableBooleanAdapter.fromJson(reader)
                3 -> canStoreItems = this.nullableBooleanAdapter.fromJson(reader)
                4 -> city = this.nullableStringAdapter.fromJson(reader)
                5 -> {
                    exposure = this.nullableStringAtSerializeNullAdapter.fromJson(reader)
                }
                6 -> latitude = this.nullableDoubleAdapter.fromJson(reader)
                7 -> length = this.nullableIntAdapter.fromJson(reader)
                8 -> {
                    listingName = this.stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("listingName", "listing_name",
                                    reader)
                    // listing_name is parameter 8, so 0x100 is 1 shl 8 and this clears exactly
                    // that bit: -1 (0xFFFFFFFF) becomes 0xFFFFFEFF, which is -257.
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> longitude = this.nullableDoubleAdapter.fromJson(reader)
                10 -> monthlyPrice = this.nullableDoubleAdapter.fromJson(reader)
                11 -> photos = this.nullableListOfPhotoAdapter.fromJson(reader)
                12 -> postalCode = this.nullableStringAdapter.fromJson(reader)
                13 -> publishable = this.nullableBooleanAdapter.fromJson(reader)
                14 -> state = this.nullableStringAdapter.fromJson(reader)
                15 -> status = this.nullableStringAdapter.fromJson(reader)
                16 -> storageType = this.nullableStringAdapter.fromJson(reader)
                17 -> street1 = this.nullableStringAdapter.fromJson(reader)
                18 -> street2 = this.nullableStringAdapter.fromJson(reader)
                19 -> summary = this.nullableStringAdapter.fromJson(reader)
                20 -> width = this.nullableIntAdapter.fromJson(reader)
                21 -> preferredPhotoId = this.nullableIntAdapter.fromJson(reader)
                22 -> userId = this.nullableIntAdapter.fromJson(reader)
                23 -> addressType = this.nullableStringAdapter.fromJson(reader)
                // This throws on an explicit null; the later null checks when the object is built
                // only catch a key that never appeared.
                24 -> storageRestrictions = this.listOfVehicleOptionAdapter.fromJson(reader)
                        ?: throw unexpectedNull("storageRestrictions", "storage_restrictions",
                                reader)
                25 -> listingConfigId = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still pending, so both it and its value are skipped to
                    // reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x100.inv() is -257, the value mask0 holds only after branch 8 ran, so reaching this
        // branch means listing_name was present and non-null and the cast on listingName cannot
        // fail; an absent listing_name leaves mask0 at -1 and takes the else branch.
        if (mask0 == 0x100.inv()) {
            // Every parameter with a default was present, so the constructor is called directly
            return ListingDraft(
                id = id,
                address = address,
                canStoreVehicle = canStoreVehicle,
                canStoreItems = canStoreItems,
                city = city,
                exposure = exposure,
                latitude = latitude,
                length = length,
                listingName = listingName as String,
                longitude = longitude,
                monthlyPrice = monthlyPrice,
                photos = photos,
                postalCode = postalCode,
                publishable = publishable,
                state = state,
                status = status,
                storageType = storageType,
                street1 = street1,
                street2 = street2,
                summary = summary,
                width = width,
                preferredPhotoId = preferredPhotoId,
                userId = userId,
                addressType = addressType,
                storageRestrictions = storageRestrictions ?: throw missingProperty("storageRestrictions",
                        "storage_restrictions", reader),
                configId = listingConfigId)
        } else {
            // Missing defaults are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<ListingDraft> = this.constructorRef
                    ?: ListingDraft::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            String::class.java, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, String::class.java, String::class.java,
                            Double::class.javaObjectType, Int::class.javaObjectType,
                            String::class.java, Double::class.javaObjectType,
                            Double::class.javaObjectType, List::class.java, String::class.java,
                            Boolean::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, String::class.java, List::class.java,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments must match the reflected signature exactly: the 26 field values in
            // constructor order, then mask0, whose still-set bit 8 makes ListingDraft use its
            // default for the null listingName, then null for the marker parameter. Reordering or
            // adding a ListingDraft parameter means updating both the type list and this call.
            return localConstructor.newInstance(
                id,
                address,
                canStoreVehicle,
                canStoreItems,
                city,
                exposure,
                latitude,
                length,
                listingName,
                longitude,
                monthlyPrice,
                photos,
                postalCode,
                publishable,
                state,
                status,
                storageType,
                street1,
                street2,
                summary,
                width,
                preferredPhotoId,
                userId,
                addressType,
                storageRestrictions ?: throw missingProperty("storageRestrictions",
                        "storage_restrictions", reader),
                listingConfigId,
                mask0,
                null)
        }
    }

    /**
     * A null draft raises NullPointerException instead of being written as JSON null; callers that
     * may pass null need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, listingDraft: ListingDraft?) {
        if (listingDraft == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // Keys go out in the order of options, each through the delegate that reads it, so a draft
        // read by fromJson is written back under the same keys.
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, listingDraft.id)
        writer.name("address")
        this.nullableStringAdapter.toJson(writer, listingDraft.address)
        writer.name("can_store_vehicle")
        this.nullableBooleanAdapter.toJson(writer, listingDraft.canStoreVehicle)
        writer.name("can_store_items")
        this.nullableBooleanAdapter.toJson(writer, listingDraft.canStoreItems)
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, listingDraft.city)
        writer.name("exposure")
        this.nullableStringAtSerializeNullAdapter.toJson(writer, listingDraft.exposure)
        writer.name("latitude")
        this.nullableDoubleAdapter.toJson(writer, listingDraft.latitude)
        writer.name("length")
        this.nullableIntAdapter.toJson(writer, listingDraft.length)
        writer.name("listing_name")
        // listingName goes through the non-nullable String adapter, the same one that rejects a
        // JSON null on read.
        this.stringAdapter.toJson(writer, listingDraft.listingName)
        writer.name("longitude")
        this.nullableDoubleAdapter.toJson(writer, listingDraft.longitude)
        writer.name("monthly_price")
        this.nullableDoubleAdapter.toJson(writer, listingDraft.monthlyPrice)
        writer.name("photos")
        this.nullableListOfPhotoAdapter.toJson(writer, listingDraft.photos)
        writer.name("postal_code")
        this.nullableStringAdapter.toJson(writer, listingDraft.postalCode)
        writer.name("publishable")
        this.nullableBooleanAdapter.toJson(writer, listingDraft.publishable)
        writer.name("state")
        this.nullableStringAdapter.toJson(writer, listingDraft.state)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, listingDraft.status)
        writer.name("storage_type")
        this.nullableStringAdapter.toJson(writer, listingDraft.storageType)
        writer.name("street1")
        this.nullableStringAdapter.toJson(writer, listingDraft.street1)
        writer.name("street2")
        this.nullableStringAdapter.toJson(writer, listingDraft.street2)
        writer.name("summary")
        this.nullableStringAdapter.toJson(writer, listingDraft.summary)
        writer.name("width")
        this.nullableIntAdapter.toJson(writer, listingDraft.width)
        writer.name("preferred_photo_id")
        this.nullableIntAdapter.toJson(writer, listingDraft.preferredPhotoId)
        writer.name("user_id")
        this.nullableIntAdapter.toJson(writer, listingDraft.userId)
        writer.name("address_type")
        this.nullableStringAdapter.toJson(writer, listingDraft.addressType)
        writer.name("storage_restrictions")
        this.listOfVehicleOptionAdapter.toJson(writer, listingDraft.storageRestrictions)
        // The key is listing_config_id while the property is configId; this is the only key whose
        // name does not follow its property name.
        writer.name("listing_config_id")
        this.nullableIntAdapter.toJson(writer, listingDraft.configId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the ListingDraft type, shown whenever this adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ListingDraft)"
    }

}

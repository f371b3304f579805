/*
 * Converts EditListing objects to and from JSON objects with snake_case keys through Moshi. The
 * constructor looks up one delegate adapter per value type, and both fromJson and toJson send
 * every field through those delegates. fromJson reads keys in any order into local nullables,
 * skips unknown keys, and then builds the EditListing. Only id must be present and non-null.
 * toJson writes the same 21 keys back in a fixed order.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.Photo
import com.gardarel.utils.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * All delegate adapters are requested once, when this adapter is built, and are reused for every
 * fromJson and toJson call, so the adapter keeps no other state.
 */
class EditListingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditListing>() {
    /**
     * A key's position here is the index selectName returns and the branch number in fromJson's
     * when, so inserting or reordering a key means renumbering every branch after it; for example
     * listing_name is 8 and address_type is 20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "address", "can_store_vehicle", "can_store_items", "city", "exposure",
            "latitude", "length", "listing_name", "longitude", "monthly_price",
            "photos", "postal_code", "state", "storage_type", "street1", "street2",
            "summary", "width", "status", "address_type")

    /**
     * Built from Long::class.java, which is the primitive long type, so the result is non-nullable
     * and fromJson must turn a JSON null for id into an unexpectedNull error itself.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    /**
     * The "address" label is only passed to Moshi; the same instance also reads and writes city,
     * listing_name, postal_code, state, storage_type, street1, street2, summary, status and
     * address_type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "canStoreVehicle")

    /**
     * Requested with the SerializeNull qualifier, so Moshi supplies whatever String adapter is
     * registered for that annotation; exposure is the only field that uses it, in both directions.
     */
    private val nullableStringAtSerializeNullAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(SerializeNull()), "exposure")

    /**
     * Shared by latitude, longitude and monthly_price.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    /**
     * Shared by length and width.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "length")

    /**
     * Built from the parameterized type List<Photo>, so each element goes through whatever adapter
     * Moshi has for Photo.
     */
    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java),
                    emptySet(), "photos")


    /**
     * Every local starts at null and is filled when its key appears; a key seen twice keeps its
     * last value, and an absent key leaves its field null, which is accepted for every field
     * except id.
     */
    override fun fromJson(reader: JsonReader): EditListing {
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
        var state: String? = null
        var storageType: String? = null
        var street1: String? = null
        var street2: String? = null
        var summary: String? = null
        var width: Int? = null
        var status: String? = null
        var addressType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit "id": null fails here, and an id that never appears fails later with
                // missingProperty, so both cases reject the object.
                0 -> id = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                1 -> address = this.nullableStringAdapter.fromJson(reader)
                2 -> canStoreVehicle = this.nullableBooleanAdapter.fromJson(reader)
                3 -> canStoreItems = this.nullableBooleanAdapter.fromJson(reader)
                4 -> city = this.nullableStringAdapter.fromJson(reader)
                5 -> {
                    exposure = this.nullableStringAtSerializeNullAdapter.fromJson(reader)
                }
                6 -> latitude = this.nullableDoubleAdapter.fromJson(reader)
                7 -> length = this.nullableIntAdapter.fromJson(reader)
                8 -> listingName = this.nullableStringAdapter.fromJson(reader)
                9 -> longitude = this.nullableDoubleAdapter.fromJson(reader)
                10 -> monthlyPrice = this.nullableDoubleAdapter.fromJson(reader)
                11 -> photos = this.nullableListOfPhotoAdapter.fromJson(reader)
                12 -> postalCode = this.nullableStringAdapter.fromJson(reader)
                13 -> state = this.nullableStringAdapter.fromJson(reader)
                14 -> storageType = this.nullableStringAdapter.fromJson(reader)
                15 -> street1 = this.nullableStringAdapter.fromJson(reader)
                16 -> street2 = this.nullableStringAdapter.fromJson(reader)
                17 -> summary = this.nullableStringAdapter.fromJson(reader)
                18 -> width = this.nullableIntAdapter.fromJson(reader)
                19 -> status = this.nullableStringAdapter.fromJson(reader)
                20 -> addressType = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // at the next element.
        reader.endObject()
        return EditListing(
                id = id ?: throw missingProperty("id", "id", reader),
                address = address,
                canStoreVehicle = canStoreVehicle,
                canStoreItems = canStoreItems,
                city = city,
                exposure = exposure,
                latitude = latitude,
                length = length,
                listingName = listingName,
                longitude = longitude,
                monthlyPrice = monthlyPrice,
                photos = photos,
                postalCode = postalCode,
                state = state,
                storageType = storageType,
                street1 = street1,
                street2 = street2,
                summary = summary,
                width = width,
                status = status,
                addressType = addressType)
    }

    /**
     * A null value raises NullPointerException instead of being written as JSON null; callers that
     * may pass null need the nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, editListing: EditListing?) {
        if (editListing == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, each through the delegate that reads it, so an
        // object read by fromJson is written back under the same keys; how a null field appears
        // depends on the writer and its delegate.
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, editListing.id)
        writer.name("address")
        this.nullableStringAdapter.toJson(writer, editListing.address)
        writer.name("can_store_vehicle")
        this.nullableBooleanAdapter.toJson(writer, editListing.canStoreVehicle)
        writer.name("can_store_items")
        this.nullableBooleanAdapter.toJson(writer, editListing.canStoreItems)
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, editListing.city)
        writer.name("exposure")
        this.nullableStringAtSerializeNullAdapter.toJson(writer, editListing.exposure)
        writer.name("latitude")
        this.nullableDoubleAdapter.toJson(writer, editListing.latitude)
        writer.name("length")
        this.nullableIntAdapter.toJson(writer, editListing.length)
        writer.name("listing_name")
        this.nullableStringAdapter.toJson(writer, editListing.listingName)
        writer.name("longitude")
        this.nullableDoubleAdapter.toJson(writer, editListing.longitude)
        writer.name("monthly_price")
        this.nullableDoubleAdapter.toJson(writer, editListing.monthlyPrice)
        writer.name("photos")
        this.nullableListOfPhotoAdapter.toJson(writer, editListing.photos)
        writer.name("postal_code")
        this.nullableStringAdapter.toJson(writer, editListing.postalCode)
        writer.name("state")
        this.nullableStringAdapter.toJson(writer, editListing.state)
        writer.name("storage_type")
        this.nullableStringAdapter.toJson(writer, editListing.storageType)
        writer.name("street1")
        this.nullableStringAdapter.toJson(writer, editListing.street1)
        writer.name("street2")
        this.nullableStringAdapter.toJson(writer, editListing.street2)
        writer.name("summary")
        this.nullableStringAdapter.toJson(writer, editListing.summary)
        writer.name("width")
        this.nullableIntAdapter.toJson(writer, editListing.width)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, editListing.status)
        writer.name("address_type")
        this.nullableStringAdapter.toJson(writer, editListing.addressType)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the EditListing type, shown whenever this adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(EditListing)"
    }

}

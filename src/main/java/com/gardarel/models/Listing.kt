/*
 * Models a storage listing that a Moshi-generated adapter decodes from JSON, with each snake_case
 * key mapped to a property by @Json. It also derives display values from the raw fields: price
 * text, a city/state label, an image URL, map coordinates, dimensions and the first-month fee
 * breakdown. Pricing depends on the adjusted fee list: hasAdjustedFeeList decides whether
 * formatPrice shows half the monthly price. The class moves between Android components as a
 * Parcelable through a hand-written writeToParcel and ParcelCreator. Both must handle the fields
 * in exactly the same order, with a 0/1 presence flag ahead of each nullable number, boolean, list
 * or nested object.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import animation.FormatUtils
import app.models.ListingStatuses
import com.gardarel.utils.formattedCurrency
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pricing.FeeBreakdown
import java.util.Locale
import kotlin.math.max
import kotlinx.parcelize.parcelableCreator

/**
 * createdAt, id and userId are the only non-null constructor fields without defaults. Every other
 * field may be null or falls back to its default. Only constructor fields take part in the
 * generated equals, hashCode and copy.
 */
@JsonClass(generateAdapter = true)
data class Listing(
    @Json(name = "created_at")
    val createdAt: String,

    val id: Int,

    @Json(name = "user_id")
    val userId: Int,

    @Json(name = "monthly_price")
    val monthlyPrice: Double?,

    @Json(name = "storage_type")
    val storageTypeLabel: String?,

    @Json(name = "listing_name")
    val listingName: String?,

    @Json(name = "can_store_vehicle")
    val canStoreVehicle: Boolean? = null,

    @Json(name = "can_store_items")
    val canStoreItems: Boolean? = null,

    @Json(name = "exposure")
    val exposureParamValue: String? = null,

    val summary: String?,

    val length: Int?,

    val width: Int?,

    val address: String?,

    val street1: String?,

    val street2: String?,

    val city: String?,

    val state: String?,

    @Json(name = "postal_code")
    val postalCode: String?,

    val latitude: Double?,

    val longitude: Double?,

    @Json(name = "preferred_photo_id")
    val preferredPhotoId: Int?,

    @Json(name = "preferred_photo_url")
    val preferredPhotoUrl: String?,

    @Json(name = "status")
    val statusString: String?,

    @Json(name = "photo_urls")
    val photoUrls: List<String>?,

    val photos: List<Photo>?,

    val rating: Double?,

    @Json(name = "fees")
    val fees: List<ListingFee>?,

    @Json(name = "adjusted_fees")
    val adjustedFees: List<AdjustedFee>?,

    @Json(name = "access")
    val accessType: String?,

    @Json(name = "value_prop")
    val basicDetails: String?,

    @Json(name = "address_type")
    val addressType: String?,

    @Json(name = "is_rare_find")
    val isRareFind: Boolean? = null,

    @Json(name = "recurrence_day_of_month")
    val recurrenceDayOfMonth: Int? = null,

    @Json(name = "proration_method")
    val mProrationMethod: String? = null,

    @Json(name = "external_id")
    val externalId: String? = null,

    @Json(name = "hide_service_fee")
    val hideServiceFee: Boolean? = null,

    @Json(name = "listing_config")
    val advancedListingConfig: AdvancedListingConfig? = null,

    @Json(name = "storage_restrictions")
    val storageRestrictions: List<VehicleOption> = listOf(),

    @Json(name = "listing_config_id")
    val configId: Int? = null

) : Parcelable {
    // Computed once at construction from statusString, with a null status passed as an empty
    // string. As a body property it is not parceled, so ParcelCreator gets it back by rebuilding
    // the listing from the parceled statusString.
    val statusEnum = ListingStatuses.statusFromName(this.statusString ?: "")

    // This holds a Lazy, not a delegated property, so callers read storageCategory.value. Any
    // proration method other than "snap" or "standard", including null, gives
    // UnspecifiedListingType. A getter, not a stored Lazy: the response cache rebuilds listings
    // with Gson, which can't make a Lazy.
    val storageCategory: Lazy<ListingType>
        get() = lazyOf(
            when (mProrationMethod) {
                "snap" -> ListingType.SnapListingType.instance
                "standard" -> ListingType.StandardListingType.instance
                else -> ListingType.UnspecifiedListingType.instance
            },
        )


    /** The URL of the preferred photo, or of the default listing photo when it has none. */
    val preferredPhotoUrlOrDefault: String
        get() = findListingPhoto(photos, preferredPhotoId).url

    // Picks the price the same way hasDiscount does. For example, a monthlyPrice of 120.0 with a
    // discounted month-0 adjusted fee is formatted as 60.0. The price may be null and is passed to
    // FormatUtils as is.
    fun formatPrice(precision: Int): String {
        val price = if (hasAdjustedFeeList) halfMonthlyPrice else monthlyPrice
        return FormatUtils.formatCurrency(precision, price)
    }

    // Null when monthlyPrice is null; 99.0 gives 49.5.
    val halfMonthlyPrice: Double?
        get() = monthlyPrice?.div(2)

    // Discounted as formatPrice reads it: the month-0 adjusted fee carries discounts.
    fun hasDiscount(): Boolean = hasAdjustedFeeList

    // The first month's price as formatPrice shows it (half the monthly price when discounted).
    fun getFirstMonthPriceFormatted(locale: Locale, decimals: Int): String =
        (if (hasDiscount()) halfMonthlyPrice else monthlyPrice).formattedCurrency(locale, decimals)

    // Length by width in feet, e.g. "10' x 5'", then the height when given ("10' x 5' x 8'"); a missing
    // length or width reads 0.
    fun getDimensions(height: Int? = null): String =
        (listOf(length ?: 0, width ?: 0) + listOfNotNull(height)).joinToString(" x ") { "$it'" }

    // The photos' display URLs in order, else the plain URL list.
    val carouselPhotoUrls: List<String>?
        get() = photos?.map { it.displayUrl } ?: photoUrls

    // The listing's quick_move_in metadata item says "true" (any case); no item means false.
    fun isQuickMoveIn(metadata: ListingMetadataItem?): Boolean = metadata?.value.toBoolean()

    // Capitalizes only the first character of city and of state, drops the null or blank ones, and
    // joins the rest with the default ", " separator. For example, "austin" and "tx" give "Austin,
    // Tx", and "austin" with a blank state gives "Austin". With neither present the result is an
    // empty string.
    val cityState: String
        get() {
            val formattedCity = listOf(city, state).map { text ->
                when {
                    text == null -> null
                    text.isNotEmpty() -> text.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase() else it.toString()
                    }
                    else -> text
                }
            }
            return formattedCity.filterNot { text ->
                when {
                    text == null -> true
                    // Whitespace-only values get through the capitalizing step unchanged, because
                    // they are not empty, and are removed here.
                    text.isBlank() -> true
                    else -> false
                }
            }.joinToString()
        }

    // Falls back in four steps and returns at the first hit: any non-null preferredPhotoUrl, then
    // the photo whose photoId equals preferredPhotoId, then the first photo, then a fixed
    // placeholder image.
    val imageUrl: String
        get() {
            // Try to use preferred photo url
            preferredPhotoUrl?.let {
                return it
            }

            // Try to use the photo matching the preferred photo id
            photos?.let { photos ->
                photos.firstOrNull {
                    // A null preferredPhotoId matches no photo, so the search falls through to the
                    // first photo.
                    preferredPhotoId?.equals(it.photoId) ?: false
                }?.displayUrl?.let {
                    return it
                }
            }

            // Use first entry in photo list as default
            photos?.getOrNull(0)?.displayUrl?.let {
                return it
            }

            // Use default image placeholder
            return "https://assets.example/img/defaultListingImageV2.png"
        }

    // Looks only at the first entry whose month is 0. It is true when that entry has any non-null
    // discounts value, and false when there is no month-0 entry or the list is null.
    val hasAdjustedFeeList: Boolean
        get() = adjustedFees?.firstOrNull { it.month == 0 }?.discounts != null

    // Always uses the entry at index 0, whatever its month, whereas hasAdjustedFeeList searches
    // for month 0. A null or empty list gives null.
    val firstAdjustedFee: FeeBreakdown?
        get() {
            adjustedFees?.let { adjustedFees ->
                if (adjustedFees.isEmpty()) {
                    return null
                } else {
                    return FeeBreakdown(
                        adjustedFees[0].discounts,
                        adjustedFees[0].calculatedFees
                    )
                }
            }
            return null
        }

    // Both coordinates must be present; if either one is missing the result is null, not a partial
    // point.
    val latLng: LatLng?
        get() {
            latitude?.let { latitude ->
                longitude?.let { longitude ->
                    return LatLng(latitude, longitude)
                }
            }
            return null
        }

    // For example, length 10 and width 5 give 10, and width 8 alone gives 8. When both are null,
    // the else branch returns the null width.
    val maxDimension: Int?
        get() {
            return when {
                length != null && width != null -> max(length, width)
                length != null -> length
                else -> this.width
            }
        }

    // Nothing in the parcel holds file descriptors, so no content flags are set.
    override fun describeContents(): Int = 0

    // The write order is the wire format that createFromParcel reads back step by step. Each
    // nullable primitive is written as 0 when absent, or as 1 followed by the value. Booleans go
    // out as ints, 1 for true and 0 for false, so null, false and true stay distinct.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createdAt)
        out.writeInt(id)
        out.writeInt(userId)
        // A price of 25.5 is written as the int 1 followed by the double 25.5; a null price is
        // written as the int 0 alone.
        if (monthlyPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(monthlyPrice)
        }
        out.writeString(storageTypeLabel)
        out.writeString(listingName)
        if (canStoreVehicle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canStoreVehicle) 1 else 0)
        }
        if (canStoreItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canStoreItems) 1 else 0)
        }
        out.writeString(exposureParamValue)
        out.writeString(summary)
        if (length == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(length)
        }
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
        out.writeString(address)
        out.writeString(street1)
        out.writeString(street2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(postalCode)
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        if (preferredPhotoId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(preferredPhotoId)
        }
        out.writeString(preferredPhotoUrl)
        out.writeString(statusString)
        // writeStringList stores its own length, with -1 for a null list, so no separate presence
        // flag is written. The reader uses createStringArrayList to match.
        out.writeStringList(photoUrls)
        if (photos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The local val lets the nullable property be smart-cast to a non-null list.
            val photos: List<Photo> = photos
            out.writeInt(photos.size)
            // Each Photo writes itself inline, and the reader rebuilds it through Photo.CREATOR,
            // so those two must agree field for field.
            photos.forEach { it.writeToParcel(out, flags) }
        }
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(rating)
        }
        if (fees == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val fees: List<ListingFee> = fees
            out.writeInt(fees.size)
            // After the flag and the size, each fee writes its own fields, read back by the
            // parcelize creator for ListingFee.
            fees.forEach { it.writeToParcel(out, flags) }
        }
        if (adjustedFees == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val adjustedFees: List<AdjustedFee> = adjustedFees
            out.writeInt(adjustedFees.size)
            adjustedFees.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(accessType)
        out.writeString(basicDetails)
        out.writeString(addressType)
        if (isRareFind == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isRareFind) 1 else 0)
        }
        if (recurrenceDayOfMonth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(recurrenceDayOfMonth)
        }
        out.writeString(mProrationMethod)
        out.writeString(externalId)
        if (hideServiceFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hideServiceFee) 1 else 0)
        }
        // The flag comes first, then the config's own fields; the reader checks the flag before
        // calling the AdvancedListingConfig creator.
        if (advancedListingConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            advancedListingConfig?.writeToParcel(out, flags)
        }
        // storageRestrictions is never null, so only its size and items are written, with no
        // presence flag; the reader reads the size directly.
        out.writeInt(storageRestrictions.size)
        storageRestrictions.forEach { it.writeToParcel(out, flags) }
        if (configId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(configId)
        }
    }

    companion object
    {
        // Android looks up this static CREATOR field by reflection, which is why @JvmField exposes
        // it as a plain static field.
        @JvmField val CREATOR: Parcelable.Creator<Listing> = ParcelCreator()
    }

    class ParcelCreator : android.os.Parcelable.Creator<Listing> {
        /**
         * Each readInt or readDouble call consumes the parcel in the order the named arguments
         * appear, so reordering arguments would misread every later field. The !! on createdAt
         * holds because the writer always writes a non-null string there. Photo uses its own
         * CREATOR, while ListingFee, AdjustedFee, AdvancedListingConfig and VehicleOption are
         * rebuilt through kotlinx.parcelize's parcelableCreator.
         */
        override fun createFromParcel(parcel: Parcel): Listing = with(parcel) {
            Listing(
                createdAt = readString()!!,
                id = readInt(),
                userId = readInt(),
                monthlyPrice = if (readInt() == 0) null else readDouble(),
                storageTypeLabel = readString(),
                listingName = readString(),
                canStoreVehicle = if (readInt() == 0) null else readInt() != 0,
                canStoreItems = if (readInt() == 0) null else readInt() != 0,
                exposureParamValue = readString(),
                summary = readString(),
                length = if (readInt() == 0) null else readInt(),
                width = if (readInt() == 0) null else readInt(),
                address = readString(),
                street1 = readString(),
                street2 = readString(),
                city = readString(),
                state = readString(),
                postalCode = readString(),
                latitude = if (readInt() == 0) null else readDouble(),
                longitude = if (readInt() == 0) null else readDouble(),
                preferredPhotoId = if (readInt() == 0) null else readInt(),
                preferredPhotoUrl = readString(),
                statusString = readString(),
                photoUrls = createStringArrayList(),
                photos = if (readInt() == 0) null else readInt().let { size ->
                    ArrayList<Photo>(size).also { list -> repeat(size) { list.add(Photo.CREATOR.createFromParcel(this)) } }
                },
                rating = if (readInt() == 0) null else readDouble(),
                fees = if (readInt() == 0) null else readInt().let { size ->
                    ArrayList<ListingFee>(size).also { list -> repeat(size) { list.add(parcelableCreator<ListingFee>().createFromParcel(this)) } }
                },
                adjustedFees = if (readInt() == 0) null else readInt().let { size ->
                    ArrayList<AdjustedFee>(size).also { list -> repeat(size) { list.add(parcelableCreator<AdjustedFee>().createFromParcel(this)) } }
                },
                accessType = readString(),
                basicDetails = readString(),
                addressType = readString(),
                isRareFind = if (readInt() == 0) null else readInt() != 0,
                recurrenceDayOfMonth = if (readInt() == 0) null else readInt(),
                mProrationMethod = readString(),
                externalId = readString(),
                hideServiceFee = if (readInt() == 0) null else readInt() != 0,
                advancedListingConfig = if (readInt() == 0) null else parcelableCreator<AdvancedListingConfig>().createFromParcel(
                    this
                ),
                storageRestrictions = readInt().let { size ->
                    ArrayList<VehicleOption>(size).also { list ->
                        repeat(size) { list.add(parcelableCreator<VehicleOption>().createFromParcel(this)) }
                    }
                },
                configId = if (readInt() == 0) null else readInt()
            )
        }

        /**
         * Gives an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Listing?> = arrayOfNulls(size)
    }
}

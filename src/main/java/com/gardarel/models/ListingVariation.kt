/*
 * Holds one storage listing variation as decoded from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Values kept in the listingMetadata key/value list
 * are exposed as lazily parsed properties. The indoor flag, feature eligibility and status-based
 * action checks are derived from the raw fields. Since the object is immutable, changing a
 * metadata value goes through copyWithUpdatedMetadata, which returns a new copy whose lazy
 * properties read the new list.
 */
package com.gardarel.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.models.VehicleOptionComparator

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class ListingVariation(
    @Deprecated("Deprecated")
    @Json(name = "access")
    val access: String?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "address_type")
    val addressType: String?,
    @Json(name = "adjusted_fees")
    val adjustedFees: List<AdjustedFee>?,
    @Json(name = "can_store_items")
    val canStoreItems: Boolean?,
    @Json(name = "can_store_vehicle")
    val canStoreVehicle: Boolean?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "deleted")
    val deleted: Boolean?,
    @Json(name = "exposure")
    val exposureParamValue: String?,
    @Json(name = "external_id")
    val externalId: Int?,
    @Json(name = "features")
    val features: Set<String>?,
    @Json(name = "fees")
    val fees: List<ListingFee>?,
    @Json(name = "id")
    val mId: Int?,
    @Json(name = "indoor")
    val mIndoor: Boolean?,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "length")
    val length: Int?,
    @Json(name = "listing_config_id")
    val listingConfigId: Int?,
    @Json(name = "listing_metadata")
    val listingMetadata: List<ListingMetadataItem>?,
    @Json(name = "listing_name")
    val listingName: String?,
    @Json(name = "location_id")
    val locationId: Int?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "monthly_price")
    val monthlyPriceDollars: Double?,
    @Json(name = "notice")
    val notice: String?,
    @Json(name = "photos")
    val photos: List<Photo>?,
    @Json(name = "postal_code")
    val postalCode: String?,
    @Json(name = "preferred_photo_id")
    val preferredPhotoId: Int?,
    @Json(name = "quantity")
    val quantity: Int?,
    @Json(name = "rating")
    val rating: Int?,
    @Json(name = "reserved_quantity")
    val reservedQuantity: Int?,
    @Json(name = "smart_pricing_enabled")
    val meltaFenEnabled: Boolean?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "storage_restrictions")
    val storageRestrictions: List<VehicleOption>?,
    @Json(name = "storage_type")
    val storageType: String?,
    @Json(name = "street1")
    val street1: String?,
    @Json(name = "street2")
    val street2: String?,
    @Json(name = "stripe_plan_id")
    val stripePlanId: String?,
    @Json(name = "summary")
    val summary: String?,
    @Json(name = "unfinished_signup_notification")
    val unfinishedSignupNotification: Boolean?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "user_id")
    val userId: Int?,
    @Json(name = "video_link")
    val videoLink: String?,
    @Json(name = "width")
    val width: Int?,
    @Json(name = "draft_listing_id")
    val draftListingId: Int?,
) : Parcelable {

    // Lazy values are kept out of the parcel, so only constructor fields are written, and each
    // value is recomputed from listingMetadata on first access after unparcelling.
    @IgnoredOnParcel
    val height by lazy { listingMetadata?.positiveHeight() }

    @IgnoredOnParcel
    val enableQuickMoveIn by lazy { listingMetadata?.quickMoveIn() }

    @IgnoredOnParcel
    val accessHours by lazy { listingMetadata?.findMetadataItem(ListingFieldKey.AccessHoursKey.instance)?.value }

    @IgnoredOnParcel
    val accessFrequency by lazy { listingMetadata?.findMetadataItem(ListingFieldKey.AccessFrequencyKey.instance)?.value }

    // toBooleanStrictOrNull accepts only exactly "true" or "false", so values such as "True" or
    // "1" give null rather than false.
    @IgnoredOnParcel
    val appointmentRequired by lazy { listingMetadata?.findMetadataItem(ListingFieldKey.AppointmentRequiredKey.instance)?.value?.toBooleanStrictOrNull() }

    @IgnoredOnParcel
    val welcomeMessage by lazy { listingMetadata?.findMetadataItem(ListingFieldKey.WelcomeMessageKey.instance)?.value }

    @IgnoredOnParcel
    val otherStorageTypeName by lazy { listingMetadata?.findMetadataItem(ListingFieldKey.OtherStorageTypeKey.instance)?.value }

    @IgnoredOnParcel
    val permissionToListAck
        by lazy {
            listingMetadata?.findMetadataItem(ListingFieldKey.PermissionToListAcknowledgedKey.instance)
                ?.value?.toBooleanStrictOrNull()
        }

    // A value that does not parse as a number, such as an empty string, yields null.
    @IgnoredOnParcel
    val minimumSmartPriceDollars
        by lazy { listingMetadata?.findMetadataItem(ListingFieldKey.MinimumPriceKey.instance)?.value?.toDoubleOrNull() }

    @IgnoredOnParcel
    val firstMonthDiscount by lazy { listingMetadata?.findMetadataItem(ListingFieldKey.FirstMonthDiscountKey.instance)?.value?.toBooleanStrictOrNull() }

    // Uses natural String order, which is case-sensitive, so uppercase names sort before lowercase
    // ones.
    @IgnoredOnParcel
    val sortedFeatures by lazy { features?.sorted() }

    @IgnoredOnParcel
    val sortedRestrictions by lazy { storageRestrictions?.sortedWith(VehicleOptionComparator()) }

    // Without an explicit indoor flag, a listing that can't hold vehicles or has indoor exposure counts as indoor.
    val indoor: Boolean?
        by lazy {
            // The result never ends up null. For example, mIndoor null, canStoreVehicle true and
            // exposure "outdoor" give false.
            mIndoor ?: (
                canStoreVehicle == false ||
                    exposureParamValue == "indoor"
                )
        }

    // Exposes listingConfigId under the name id, while the JSON "id" field is kept separately in
    // mId.
    val id = listingConfigId

    // Permitted types, when present, decide the result on their own. Otherwise forbidden types are
    // checked first, then the indoor and outdoor restrictions.
    fun isFeatureApplicable(feature: ListingFeatureType): Boolean {
        val permittedTypes = feature.permittedListingTypes
        if (permittedTypes != null) {
            return permittedTypes.contains(storageType)
        }

        val forbiddenTypes = feature.forbiddenListingTypes
        if (forbiddenTypes?.contains(storageType) == true) {
            return false
        }

        // Because indoor never resolves to null, an outdoorOnly feature fails on indoor listings
        // and an indoorOnly feature fails where indoor is false. For example, mIndoor null with
        // canStoreVehicle false makes indoor true, so an outdoorOnly feature returns false.
        return !(feature.outdoorOnly && indoor == true) && (!feature.indoorOnly || indoor != false)
    }

    // Status must equal exactly "Published", so a null status blocks deactivation.
    fun canBeDeactivated(): Boolean {
        return !hasAtLeastOneReserved() && status == "Published"
    }

    fun canBeReactivated(): Boolean {
        return status == "Archived"
    }

    fun canBeEditedAsVariation(): Boolean {
        return status != "Draft"
    }

    // Any status other than "Review Pending", null included, allows deletion when nothing is
    // reserved.
    fun canBeDeleted(): Boolean {
        return !hasAtLeastOneReserved() && status != "Review Pending"
    }

    fun canSplitOutSingleListing(): Boolean {
        // Missing counts are treated as zero. For example, quantity 3 with 2 reserved gives true,
        // while quantity 2 with 2 reserved, or a null quantity, gives false.
        return (quantity ?: 0) > 1 && (quantity ?: 0) > (reservedQuantity ?: 0)
    }

    fun copyWithUpdatedMetadata(key: ListingFieldKey, newValue: String?): ListingVariation {

        // The match only chooses the branch below. The else branch rewrites every item carrying
        // the key, not just this first one.
        val foundItem = this.listingMetadata?.firstOrNull { key.value == it.key }

        val updatedMetadata =
            when {
                // Clearing a key that is not present leaves the list unchanged, including a null
                // list.
                foundItem == null && newValue == null -> this.listingMetadata

                // When listingMetadata is null, this builds a fresh list that holds only the new
                // item.
                foundItem == null && newValue != null -> {
                    // New items take the listing id already present in the metadata, or -1 if none is known
                    val listingId = listingMetadata?.firstOrNull { it.listingId != -1 }?.listingId
                        ?: -1

                    mutableListOf<ListingMetadataItem>().apply {
                        addAll(this@ListingVariation.listingMetadata ?: emptyList())
                        add(
                            ListingMetadataItem(
                                key = key.value,
                                listingId = listingId,
                                value = newValue,
                            ),
                        )
                    }
                }

                else -> {
                    this.listingMetadata?.map { item ->
                        if (item.key == key.value) {
                            // Passing null for an existing key stores an empty string instead of
                            // removing the item.
                            item.copy(value = newValue.orEmpty())
                        } else {
                            item
                        }
                    }
                }
            }
        return this.copy(listingMetadata = updatedMetadata)
    }

    fun hasAtLeastOneReserved(): Boolean {
        return (reservedQuantity ?: 0) > 0
    }

    // Returns null when exposure is unknown. Only "indoor" and "outdoor_covered" count as covered,
    // so "outdoor" gives false.
    fun isCovered(): Boolean? = exposureParamValue?.let { exposureParamValue ->
        ((exposureParamValue == "indoor") ||
            (exposureParamValue == "outdoor_covered"))
    }
}

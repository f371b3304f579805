/*
 * Converts between a network ListingDraft with its metadata and the questionnaire's LQState, in
 * both directions. toListingState copies draft fields directly and parses typed fields out of
 * string metadata. It takes the host-standard, eligibility, spot-type and photo-shape values from
 * its caller, not from the draft. toDraftAndMetadataGroup splits a state back into a draft and a
 * typed metadata group, but it does not write those caller-supplied values back. It also turns
 * features into a Set, which drops duplicates and order.
 */
package app.dialog

import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.PhotoShape
import com.gardarel.repositories.network.listing.ListingDraft
import com.gardarel.repositories.network.listing.ListingDraftMetadataGroup
import com.gardarel.repositories.network.listing.SpotType
import app.listing.repository.LQState

/**
 * Metadata values are parsed leniently, and a missing key gives null. height uses toIntOrNull, so
 * "12" gives 12 and "12ft" gives null. features is split on commas with no trimming, so "a, b"
 * gives ["a", " b"]. quick_move_in, appointment_required and first_month_discount use toBoolean,
 * which yields false for any text other than a case-insensitive "true".
 * permission_to_list_acknowledged and smart_pricing use toBooleanStrictOrNull, so only an exact
 * "true" or "false" parses and anything else is null.
 */
fun toListingState(
    listingDraft: ListingDraft,
    metadataItems: List<ListingMetadataItem>,
    elevateHostStandards: Boolean,
    meltaFenRange: Boolean,
    userQMIEligible: Boolean,
    spotTypes: List<SpotType>?,
    referralV3Eligible: Boolean,
    photoShapes: Map<Int, PhotoShape>?,
): LQState {
    // The first item with a given key wins
    val metadataMap = metadataItems.asReversed().associate { it.key to it.value }

    // With metadata items height=10 then height=12, asReversed gives 12 then 10, and associate
    // keeps the last value per key, so height is 10. Some draft fields map to differently named
    // state fields: storageRestrictions becomes disallowedVehicleTypes and exposure becomes
    // exposureParamValue.
    return LQState(
        id = listingDraft.id,
        storageType = listingDraft.storageType,
        summary = listingDraft.summary,
        street1 = listingDraft.street1,
        street2 = listingDraft.street2,
        city = listingDraft.city,
        state = listingDraft.state,
        postalCode = listingDraft.postalCode,
        canStoreVehicle = listingDraft.canStoreVehicle,
        exposureParamValue = listingDraft.exposure,
        length = listingDraft.length,
        width = listingDraft.width,
        height = metadataMap["height"]?.toIntOrNull(),
        features = metadataMap["features"]?.split(","),
        latitude = listingDraft.latitude,
        longitude = listingDraft.longitude,
        enableQuickMoveIn = metadataMap["quick_move_in"]?.toBoolean(),
        welcomeMessage = metadataMap["welcome_message"],
        appointmentRequired = metadataMap["appointment_required"]?.toBoolean(),
        accessFrequency = metadataMap["access_frequency"],
        accessHours = metadataMap["access_hours"],
        monthlyPriceDollars = listingDraft.monthlyPrice,
        firstMonthDiscount = metadataMap["first_month_discount"]?.toBoolean(),
        publishable = listingDraft.publishable,
        status = listingDraft.status,
        otherStorageTypeName = metadataMap["other_storage_type"],
        photos = listingDraft.photos,
        photoShapes = photoShapes,
        userId = listingDraft.userId,
        lastLCFScreen = metadataMap["last_lcf_screen"],
        elevateHostStandards = elevateHostStandards,
        meltaFenRange = meltaFenRange,
        listingName = listingDraft.listingName,
        userQMIEligible = userQMIEligible,
        permissionToListAck =
            metadataMap["permission_to_list_acknowledged"]?.toBooleanStrictOrNull(),
        smartPriceEnabled = metadataMap["smart_pricing"]?.toBooleanStrictOrNull(),
        minimumSmartPriceDollars = metadataMap["minimum_price"]?.toDoubleOrNull(),
        canStoreItems = listingDraft.canStoreItems,
        addressType = listingDraft.addressType,
        spotTypes = spotTypes,
        referralV3Eligible = referralV3Eligible,
        disallowedVehicleTypes = listingDraft.storageRestrictions,
        configId = listingDraft.configId,
    )
}

/*
 * Maps ListingState to listingDraft and metadata
 */
fun LQState.toDraftAndMetadataGroup(): Pair<ListingDraft, ListingDraftMetadataGroup> {
    // Splits the state into the draft fields and the metadata group that toListingState reads
    // back. listingName falls back to "New Listing", and preferredPhotoId is always sent as null.
    return ListingDraft(
        id = id,
        address = formatAddress,
        canStoreVehicle = canStoreVehicle,
        canStoreItems = canStoreItems,
        city = this.city,
        exposure = exposureParamValue,
        latitude = latitude,
        length = length,
        listingName = listingName ?: "New Listing",
        longitude = longitude,
        monthlyPrice = monthlyPriceDollars,
        photos = photos,
        postalCode = postalCode,
        publishable = publishable,
        state = this.state,
        status = status,
        storageType = storageType,
        street1 = this.street1,
        street2 = this.street2,
        summary = summary,
        preferredPhotoId = null,
        width = width,
        userId = userId,
        addressType = addressType,
        storageRestrictions = disallowedVehicleTypes,
        configId = configId,
    ) to
        ListingDraftMetadataGroup(
            features = features?.toSet(),
            firstMonthDiscount = firstMonthDiscount,
            height = height,
            accessHours = accessHours,
            accessFrequency = accessFrequency,
            accessApptRequirement = appointmentRequired,
            enableQuickMoveIn = enableQuickMoveIn,
            welcomeMessage = welcomeMessage,
            otherStorageTypeName = otherStorageTypeName,
            lastLCFScreen = lastLCFScreen,
            permissionToListAck = permissionToListAck,
            smartPriceEnabled = smartPriceEnabled,
            minimumSmartPrice = minimumSmartPriceDollars,
        )
}

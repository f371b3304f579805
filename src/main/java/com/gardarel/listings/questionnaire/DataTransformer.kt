/*
 * Converts between the listing questionnaire state and the network payloads, in both directions.
 * Outgoing, an LQState splits into a core record (a new draft or an edit of an existing listing)
 * plus a metadata group, and both paths build that group from the same ten fields. Incoming, a
 * draft or a published listing is merged with a flat list of metadata items: each item is looked
 * up by key, and its string value is parsed into the state's typed fields. The functions keep no
 * state of their own, so they can be called in any order.
 */
package com.gardarel.listings.questionnaire

import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingMetadataKey
import com.gardarel.models.findForKey
import com.gardarel.repositories.network.listing.EditListing
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingDraft
import com.gardarel.repositories.network.listing.ListingDraftMetadataGroup

/**
 * Builds a new-draft payload. It carries id, publishable, status and userId, and its name comes
 * from makeListingName() rather than the stored listingName. The draft's metadata field is left
 * null because metadata travels separately as the second element of the pair.
 */
fun LQState.toListingDraftAndMetadataGroup(): Pair<ListingDraft, ListingDraftMetadataGroup> {
    val listingDraft = ListingDraft(
        id = id,
        address = makeFullAddress(),
        canStoreVehicle = canStoreVehicle,
        city = city,
        exposure = exposureParamValue,
        latitude = latitude,
        listingName = makeListingName(),
        longitude = longitude,
        monthlyPrice = monthlyPrice,
        storageType = storageType,
        summary = summary,
        state = state,
        photos = photos,
        postalCode = postalCode,
        publishable = publishable,
        status = status,
        street1 = street1,
        street2 = street2,
        length = length,
        width = width,
        metadata = null,
        userId = userId,
    )
    val metadataGroup = ListingDraftMetadataGroup(
        features = features?.toSet(),
        firstMonthDiscount = firstMonthDiscount,
        height = height,
        accessHours = accessHours,
        accessFrequency = accessFrequency,
        appointmentRequired = appointmentRequired,
        enableQuickMoveIn = enableQuickMoveIn,
        welcomeMessage = welcomeMessage,
        otherStorageTypeName = otherStorageTypeName,
        lastLCFScreen = lastLCFScreen,
    )

    return Pair(listingDraft, metadataGroup)
}

/**
 * Builds an edit payload for an existing listing, whose id comes from the caller's listingId
 * rather than the state. Unlike the draft path, it omits publishable, status and userId. It also
 * sends the stored listingName as it is instead of calling makeListingName().
 */
fun LQState.toEditListingAndMetadataGroup(
    listingId: Long
): Pair<EditListing, ListingDraftMetadataGroup> {
    val editListing = EditListing(
        listingId = listingId,
        address = makeFullAddress(),
        canStoreVehicle = canStoreVehicle,
        city = city,
        exposure = exposureParamValue ?: "",
        latitude = latitude,
        listingName = listingName,
        longitude = longitude,
        monthlyPrice = monthlyPrice,
        storageType = storageType,
        summary = summary,
        state = state,
        photos = photos,
        postalCode = postalCode,
        street1 = street1,
        street2 = street2,
        length = length,
        width = width,
    )

    // This must match the metadata group in toListingDraftAndMetadataGroup field for field. A
    // field added to one path but not the other would be saved on create and lost on edit, or the
    // reverse.
    val metadataGroup = ListingDraftMetadataGroup(
        features = features?.toSet(),
        firstMonthDiscount = firstMonthDiscount,
        height = height,
        accessHours = accessHours,
        accessFrequency = accessFrequency,
        appointmentRequired = appointmentRequired,
        enableQuickMoveIn = enableQuickMoveIn,
        welcomeMessage = welcomeMessage,
        otherStorageTypeName = otherStorageTypeName,
        lastLCFScreen = lastLCFScreen,
    )

    return Pair(editListing, metadataGroup)
}

/**
 * Inverse of toListingDraftAndMetadataGroup. Core fields are copied from the draft, and the ten
 * metadata fields are parsed from string items. A key with no item yields null for its field.
 */
fun lqStateFromListingDraftAndMetadata(
    listingDraft: ListingDraft,
    metadataItems: List<ListingMetadataItem>,
    userQMIEligible: Boolean,
): LQState {
    // Splits on bare commas without trimming, so "a,b" gives [a, b] but "a, b" gives [a, " b"]. An
    // empty value yields a one-element list holding "", not an empty list.
    val features = findForKey(metadataItems, ListingMetadataKey.Features)?.value?.split(",")
    // toBoolean is true only for "true" in any letter case, so "yes" or "1" become false, while a
    // missing item stays null.
    val firstMonthDiscount =
        findForKey(metadataItems, ListingMetadataKey.FirstMonthDiscount)?.value?.toBoolean()
    // toIntOrNull turns "12" into 12, but "12.5" or "" become null, which the state cannot tell
    // apart from a missing height.
    val height = findForKey(metadataItems, ListingMetadataKey.Height)?.value?.toIntOrNull()
    val accessHours = findForKey(metadataItems, ListingMetadataKey.AccessHours)?.value
    val accessFrequency = findForKey(metadataItems, ListingMetadataKey.AccessFrequency)?.value
    val appointmentRequired =
        findForKey(metadataItems, ListingMetadataKey.AccessApptRequired)?.value?.toBoolean()
    val enableQuickMoveIn = findForKey(metadataItems, ListingMetadataKey.QuickMoveIn)?.value?.toBoolean()
    val welcomeMessage = findForKey(metadataItems, ListingMetadataKey.WelcomeMessage)?.value
    val otherStorageTypeName =
        findForKey(metadataItems, ListingMetadataKey.OtherStorageTypeName)?.value
    val lastLCFScreen = findForKey(metadataItems, ListingMetadataKey.LastLCFScreen)?.value

    // Quick-move-in eligibility is taken from the caller, not from the draft or its metadata.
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
        height = height,
        features = features,
        latitude = listingDraft.latitude,
        longitude = listingDraft.longitude,
        enableQuickMoveIn = enableQuickMoveIn,
        welcomeMessage = welcomeMessage,
        appointmentRequired = appointmentRequired,
        accessFrequency = accessFrequency,
        accessHours = accessHours,
        monthlyPrice = listingDraft.monthlyPrice,
        firstMonthDiscount = firstMonthDiscount,
        publishable = listingDraft.publishable,
        status = listingDraft.status,
        otherStorageTypeName = otherStorageTypeName,
        photos = listingDraft.photos,
        userId = listingDraft.userId,
        lastLCFScreen = lastLCFScreen,
        listingName = listingDraft.listingName,
        isQuickMoveInEligible = userQMIEligible,
    )
}

/**
 * Same metadata parsing as lqStateFromListingDraftAndMetadata, but sourced from a published
 * Listing. Keep the two parsing blocks in step when keys or formats change.
 */
fun lqStateFromListingAndMetadata(
    listing: Listing,
    metadataItems: List<ListingMetadataItem>,
    userQMIEligible: Boolean,
): LQState {
    val features = findForKey(metadataItems, ListingMetadataKey.Features)?.value?.split(",")
    val firstMonthDiscount = findForKey(metadataItems, ListingMetadataKey.FirstMonthDiscount)?.value?.toBoolean()
    val height = findForKey(metadataItems, ListingMetadataKey.Height)?.value?.toIntOrNull()
    val accessHours = findForKey(metadataItems, ListingMetadataKey.AccessHours)?.value
    val accessFrequency = findForKey(metadataItems, ListingMetadataKey.AccessFrequency)?.value
    val appointmentRequired = findForKey(metadataItems, ListingMetadataKey.AccessApptRequired)?.value?.toBoolean()
    val enableQuickMoveIn = findForKey(metadataItems, ListingMetadataKey.QuickMoveIn)?.value?.toBoolean()
    val welcomeMessage = findForKey(metadataItems, ListingMetadataKey.WelcomeMessage)?.value
    val otherStorageTypeName = findForKey(metadataItems, ListingMetadataKey.OtherStorageTypeName)?.value
    val lastLCFScreen = findForKey(metadataItems, ListingMetadataKey.LastLCFScreen)?.value

    // Differs from the draft mapping in three places. storageType is read from storageTypeLabel,
    // status is unwrapped from its wrapper's value (staying null if absent), and publishable is
    // fixed to true.
    return LQState(
        id = listing.id,
        storageType = listing.storageTypeLabel,
        summary = listing.summary,
        street1 = listing.street1,
        street2 = listing.street2,
        city = listing.city,
        state = listing.state,
        postalCode = listing.postalCode,
        canStoreVehicle = listing.canStoreVehicle,
        exposureParamValue = listing.exposureParamValue,
        length = listing.length,
        width = listing.width,
        height = height,
        features = features,
        latitude = listing.latitude,
        longitude = listing.longitude,
        enableQuickMoveIn = enableQuickMoveIn,
        welcomeMessage = welcomeMessage,
        appointmentRequired = appointmentRequired,
        accessFrequency = accessFrequency,
        accessHours = accessHours,
        monthlyPrice = listing.monthlyPrice,
        firstMonthDiscount = firstMonthDiscount,
        // An existing listing is always treated as publishable
        publishable = true,
        status = listing.status?.value,
        otherStorageTypeName = otherStorageTypeName,
        photos = listing.photos,
        userId = listing.userId,
        lastLCFScreen = lastLCFScreen,
        listingName = listing.listingName,
        isQuickMoveInEligible = userQMIEligible,
    )
}

/*
 * Pushes an in-progress listing draft to the server through the listing repository, either as a
 * full publish or as a draft save. publishListing and syncDraft build their payloads from the
 * draft and call the helpers for photo order, spot-type prices and vehicle restrictions. They then
 * combine the Resources into one Success or into an error built by errorFromResources. Each helper
 * returns an ErrorResource when the draft has no id, and a Success carrying a reason string when
 * it has nothing to send, so a skip never fails the caller. Two flag checks read either the draft
 * or the user's stored metadata, depending on the last screen visited.
 */
package app.dialog

import android.content.res.Resources
import app.analytics.Logger
import app.listing.repository.LQState
import app.models.ProfileAttributeKey
import app.models.isElevatedHostStandardsTreatment
import app.models.isMeltaFenRangeTreatment
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.review.errorFromResources
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.repositories.network.listing.EditListing
import com.gardarel.repositories.network.listing.ListingDraftMetadataGroup
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository

/**
 * Handles per question sync for a listing draft
 */
class ListingDraftSyncer(
  private val resources: Resources,
  private val logger: Logger,
  private val listingRepository: ListingRepository,
  private val userRepository: UserRepository
) {

  /**
   * Updates the listing fields and writes the metadata group, returning the updated listing only
   * when both of those calls succeed. The vehicle-restriction, photo and spot-type results are
   * discarded, so their failures never fail a publish.
   */
  suspend fun publishListing(
    previousDraft: LQState?,
    draft: LQState
  ): Resource<Listing> {
    // A missing id ends the call before any repository request is made.
    val listingId = draft.id
      ?: return ErrorResource(message = resources.getString(R.string.something_went_wrong_try_again))

    val editListing = with(draft) {
      EditListing(
        id = listingId,
        address = formatAddress,
        canStoreVehicle = canStoreVehicle,
        canStoreItems = canStoreItems,
        city = city,
        exposure = exposureParamValue,
        latitude = latitude,
        length = length,
        listingName = listingName,
        longitude = longitude,
        monthlyPrice = monthlyPriceDollars,
        photos = photos,
        postalCode = postalCode,
        state = state,
        storageType = storageType,
        street1 = street1,
        street2 = street2,
        summary = summary,
        width = width,
        status = status,
        addressType = addressType
      )
    }

    val metadataGroup = with(draft) {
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
        minimumSmartPrice = minimumSmartPriceDollars
      )
    }

    // Restrictions are sent only when the vehicle type names changed. With no previousDraft the
    // left side is null, so they are sent unless draft.vehicleTypeNames is null too.
    if (previousDraft?.vehicleTypeNames != draft.vehicleTypeNames) {
      syncVehicleRestrictions(draft = draft)
    }
    val listingResult = listingRepository.updateListing(editedListing = editListing)
    syncPhotos(draft = draft)
    syncSpotTypes(draft = draft)
    val metaUpdateResult = listingRepository.createListingMetadata(
      metadataGroup.toMetadataItems(listingId = listingId.toInt())
    )

    // The error path clears data to null, so a caller never receives a listing from a partly
    // failed publish.
    return if (listingResult is Success && metaUpdateResult is Success) {
      listingResult
    } else {
      errorFromResources(arrayOf(listingResult, metaUpdateResult)).withData<Listing>(null)
    }
  }

  /**
   * Saves the draft and its metadata group, running each sub-sync only when its flag is set. The
   * returned bundle carries the saved draft, the saved metadata items and the two screen-dependent
   * flags.
   */
  suspend fun syncDraft(
    draft: LQState,
    syncPhotos: Boolean,
    syncSpotTypes: Boolean,
    syncVehicleRestrictions: Boolean
  ): Resource<LQSyncBundle> {
    val listingId = draft.id ?: return ErrorResource(message = "Missing draftId")

    // Splits the state into the payload for saveDraftWithId and the group sent to
    // createListingMetadata.
    val (listingDraft, draftMetadataGroup) = draft.toDraftAndMetadataGroup()

    val restrictionSyncResult = if (syncVehicleRestrictions) {
      syncVehicleRestrictions(draft = draft)
    } else {
      // A skipped sub-sync counts as Success, so it cannot fail the combined check below.
      Success("skipped")
    }

    val photoSyncResult = if (syncPhotos) {
      syncPhotos(draft = draft)
    } else {
      Success("skipped")
    }

    val spotSyncResult = if (syncSpotTypes) {
      syncSpotTypes(draft = draft)
    } else {
      Success("skipped")
    }

    val listingDraftResult = listingRepository.saveDraftWithId(
      id = listingId,
      draft = listingDraft
    )

    val draftMetadataGroupResult = listingRepository.createListingMetadata(
      draftMetadataGroup.toMetadataItems(listingId = listingId.toInt())
    )

    // These lookups run after the saves even when a save failed, and may call the user repository.
    val locationSyncNeeded = isLocationSyncNeeded(draft = draft)
    val accessSyncNeeded = isAccessSyncNeeded(draft = draft)

    // All five results must succeed. For example, a failed photo reorder turns the whole sync into
    // an error even though the draft and its metadata were saved.
    return if (listingDraftResult is Success &&
      draftMetadataGroupResult is Success &&
      photoSyncResult is Success &&
      spotSyncResult is Success &&
      restrictionSyncResult is Success
    ) {
      Success(
        data = LQSyncBundle(
          draft = listingDraftResult.data,
          listingMetadataItems = draftMetadataGroupResult.data,
          elevateHostStandard = locationSyncNeeded,
          meltaFenRange = accessSyncNeeded
        )
      )
    } else {
      val error = errorFromResources(arrayOf(
        draftMetadataGroupResult,
        listingDraftResult,
        photoSyncResult,
        spotSyncResult,
        restrictionSyncResult
      )).withData<LQSyncBundle>(null)
      // The message includes the whole draft through its string form.
      logger.logError("Failed to sync draft: ${error.message} \n draft: $draft")
      error
    }
  }

  /**
   * Sends the photo ids in the draft's list order. A null list is skipped, while an empty list is
   * still sent as an empty reorder.
   */
  suspend fun syncPhotos(draft: LQState): Resource<*> {
    val listingId = draft.id ?: return ErrorResource<Any>(message = "Missing draftId")

    val photos = draft.photos ?: return Success("Skipped because photos are null")
    val photoIds = photos
      .map { photo -> photo.photoId }
    return listingRepository.reorderPhotos(
      listingId = listingId.toInt(),
      photoIds = ArrayList(photoIds)
    )
  }

  suspend fun syncSpotTypes(draft: LQState): Resource<*> {
    val listingId = draft.id ?: return ErrorResource<Any>(message = "Missing draftId")

    // Only null skips; an empty spot-type list is still passed to updateVehiclePrices.
    val siteTypeUpdates = draft.spotTypes ?: return Success("Skipped because spot types are null")
    return listingRepository.updateVehiclePrices(
      listingId = listingId.toInt(),
      spotTypes = siteTypeUpdates
    )
  }

  suspend fun syncVehicleRestrictions(draft: LQState): Resource<*> {
    val listingId = draft.id ?: return ErrorResource<Any>(message = "Missing draftId")
    val disallowedVehicles = ArrayList(draft.disallowedVehicleTypes)
    // The request is skipped only when the list is empty and configId is null; an empty list is
    // still sent whenever configId is set.
    return if (disallowedVehicles.isNotEmpty() || draft.configId != null) {
      listingRepository.updateDisallowedVehicles(
        listingId = listingId.toInt(),
        vehicleOptions = disallowedVehicles
      )
    } else {
      Success("Skipped because vehicle restrictions are empty and configId is null")
    }
  }

  /**
   * Starts from the draft's elevateHostStandards flag. On the "location" or "powerHostMap" screen
   * with a userId present, the stored metadata replaces that flag. For example, a draft flag of
   * true, the "location" screen and null metadata data give false.
   */
  suspend fun isLocationSyncNeeded(draft: LQState): Boolean {
    var syncNeeded = draft.elevateHostStandards

    if (draft.lastLCFScreen == "location" ||
      draft.lastLCFScreen == "powerHostMap"
    ) {
      draft.userId?.let { userId ->
        val resource = userRepository.getUserMetadata(
          userId = userId,
          key = ProfileAttributeKey.ElevatedHostStandardsKey.INSTANCE
        )
        syncNeeded = resource.data?.isElevatedHostStandardsTreatment() == true
      }
    }

    return syncNeeded
  }

  suspend fun isAccessSyncNeeded(draft: LQState): Boolean {
    var syncNeeded = draft.meltaFenRange
    // Mirrors isLocationSyncNeeded: the draft's meltaFenRange applies unless one of these
    // screens triggers a metadata lookup.
    if (draft.lastLCFScreen == "welcomeMessage" ||
      draft.lastLCFScreen == "access" ||
      draft.lastLCFScreen == "qmi"
    ) {
      draft.userId?.let { userId ->
        val resource = userRepository.getUserMetadata(
          userId = userId,
          key = ProfileAttributeKey.MeltaFenRangeKey.INSTANCE
        )

        // Null metadata data yields false, overriding a true draft flag; without a userId the
        // draft flag is returned unchanged.
        syncNeeded = resource.data?.isMeltaFenRangeTreatment() == true
      }
    }

    return syncNeeded
  }
}

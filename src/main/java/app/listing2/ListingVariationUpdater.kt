/*
 * Sends a host's staged changes to listing variations to the repository as several separate calls,
 * and can split one variation into a new one before applying edits to it. Each part is computed by
 * asking VariationDiffs for changed values between the current variations and the staged ones, and
 * a null diff means nothing to send. submitVariationEdits runs the photo sync, the field edit, the
 * metadata edit, the quantity edit and the storage-restriction edit one after another, then folds
 * their five results into one. splitListing checks preconditions, detaches the variation, and then
 * reruns submitVariationEdits against the new variation's id.
 */
package app.listing2

import app.links.mapResource
import app.models.photosCommonToAll
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.review.errorFromResources
import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingVariation
import com.gardarel.models.Photo
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.listing.DetachVariationUpdate
import com.gardarel.repositories.network.listing.EditVariationMetadataUpdate
import com.gardarel.repositories.network.listing.EditVariationUpdate
import com.gardarel.repositories.network.listing.ListingRepository

/**
 * Encapsulates the complex logic of submitting listing variation changes to the server.
 * Handles photo sync, metadata updates, quantity updates, storage restriction updates,
 * and listing splitting.
 */
class ListingVariationUpdater(
    private val listingRepository: ListingRepository,
    private val diffs: VariationDiffs
) {
    
    /**
     * Canned response returned for every step that has nothing to send or that succeeded, so the
     * combining code can require every step to be Success.
     */
    private val successResponse = GeneralResponse(true, null, null, "200", "Success", null)

    /**
     * Metadata keys behind the fields compared in [VariationDiffs.fieldValueString].
     */
    private val editableMetadataFields = listOf(
        ListingFieldKey.FeaturesKey.instance,
        ListingFieldKey.MinimumPriceKey.instance,
        ListingFieldKey.HeightKey.instance,
        ListingFieldKey.MeltaFenKey.instance,
        ListingFieldKey.QuickMoveInKey.instance,
        ListingFieldKey.FirstMonthDiscountKey.instance,
        ListingFieldKey.AppointmentRequiredKey.instance,
        ListingFieldKey.AccessFrequencyKey.instance,
        ListingFieldKey.AccessHoursKey.instance,
        ListingFieldKey.OtherStorageTypeKey.instance,
        ListingFieldKey.WelcomeMessageKey.instance,
    )

    /**
     * Fetch the listing's variation and pair it with the given statuses, or with the variation's own status
     */
    suspend fun fetchVariationsWithStatus(
        listingId: Int,
        status: List<String>?
    ): Resource<Pair<List<ListingVariation>, List<String>>> {
        // The single fetched variation is wrapped in a one-element list so callers get the same
        // list shape that the submit methods take.
        return listingRepository.getListingVariation(listingId)
            .mapResource { variation ->
                val data = listOf(variation)
                // Shadows the parameter; a null argument falls back to a one-element list built
                // from the variation's own status.
                val status = status ?: listOf(variation.status ?: "")
                data to status
            }
    }

    /**
     * Build metadata update list for the edit/detach API calls
     */
    fun buildMetadataUpdates(
        staged: List<ListingVariation>,
        current: Map<Int, ListingVariation>
    ): ArrayList<EditVariationMetadataUpdate> {
        // Each key gets its own MetadataValueFinder. Only String results are kept, because a
        // non-String or null diff fails the as? cast and is skipped. Example: if only the features
        // value changed, the list holds one entry pairing that key's value with the new text.
        return ArrayList<EditVariationMetadataUpdate>().apply {
            for (key in editableMetadataFields) {
                val value = diffs.findChangedValue(
                    current,
                    staged,
                    MetadataValueFinder(key)
                ) as? String
                if (value != null) {
                    add(EditVariationMetadataUpdate(key.value, value))
                }
            }
        }
    }

    /**
     * Build the edit variation update object
     */
    fun buildEditUpdate(
        staged: List<ListingVariation>,
        original: Map<Int, ListingVariation>
    ) = EditVariationUpdate(
        address = diffs.findChangedValue(original, staged, AddressJoiner) as? String,
        canStoreVehicle = diffs.findChangedValue(original, staged, CanStoreVehicleGetter()) as? Boolean,
        canStoreItems = diffs.findChangedValue(original, staged, CanStoreItemsGetter()) as? Boolean,
        city = diffs.findChangedValue(original, staged, CityGetter) as? String,
        exposure = diffs.findChangedValue(original, staged, ExposureParamValueGetter()) as? String,
        latitude = diffs.findChangedValue(original, staged, LatitudeExtractor) as? Double,
        length = diffs.findChangedValue(original, staged, LengthExtractor) as? Int,
        listingName = diffs.findChangedValue(original, staged, ListingNameExtractor) as? String,
        longitude = diffs.findChangedValue(original, staged, LongitudeExtractor) as? Double,
        monthlyPriceDollars = diffs.findChangedValue(original, staged, MonthlyPriceExtractor) as? Double,
        photos = diffs.findChangedValue(original, staged, PhotosExtractor) as? List<Photo>,
        postalCode = diffs.findChangedValue(original, staged, PostalCodeGetter) as? String,
        state = diffs.findChangedValue(original, staged, StateGetter) as? String,
        storageType = diffs.findChangedValue(original, staged, StorageTypeExtractor) as? String,
        street1 = diffs.findChangedValue(original, staged, Street1Getter()) as? String,
        street2 = diffs.findChangedValue(original, staged, Street2Getter) as? String,
        summary = diffs.findChangedValue(original, staged, SummaryExtractor) as? String,
        width = diffs.findChangedValue(original, staged, WidthExtractor) as? Int,
        status = if (original.values.all { it.status == "Review Rejected" }) "Review Pending" else null,
        addressType = diffs.findChangedValue(original, staged, AddressTypeExtractor) as? String,
        storageRestrictions = (diffs.findChangedValue(
            original,
            staged,
            StorageRestrictionsExtractor
        ) as? Set<VehicleOption>)?.filter { it.key != "can_store_items_option" }
    )

    /**
     * Main submission logic
     */
    suspend fun submitVariationEdits(
        current: Map<Int, ListingVariation>,
        staged: List<ListingVariation>,
        status: List<String>,
        splitFromVariationId: Int?
    ): Resource<GeneralResponse> {
        // Photos are synced first, but the result is only checked at the end, so a failed photo
        // step does not stop the edits that follow.
        val syncResult = syncPhotos(current, staged, status, splitFromVariationId)

        val editResource = run {
            val editUpdate = buildEditUpdate(staged, current)
            // Any non-null field, including the derived status, triggers the edit call. When every
            // current variation is "Review Rejected", status alone is enough to send it, and an
            // empty current map also passes that all() check.
            val hasEditChanges = listOf(
                editUpdate.address, editUpdate.canStoreVehicle, editUpdate.canStoreItems, editUpdate.city,
                editUpdate.exposure, editUpdate.latitude, editUpdate.length, editUpdate.listingName,
                editUpdate.longitude, editUpdate.monthlyPriceDollars, editUpdate.photos, editUpdate.postalCode,
                editUpdate.state, editUpdate.storageType, editUpdate.street1, editUpdate.street2, 
                editUpdate.summary, editUpdate.width, editUpdate.status, editUpdate.addressType,
                editUpdate.storageRestrictions
            ).any { it != null }

            if (hasEditChanges) {
                // A split targets only the newly created variation. Otherwise every staged
                // variation with an id is targeted, and staged entries without an id are dropped.
                val idsList = if (splitFromVariationId != null) listOf(splitFromVariationId)
                else staged.mapNotNull { it.id }
                listingRepository.editVariation(idsList, status, editUpdate)
            } else {
                Success(successResponse)
            }
        }

        // Uses the same target rule as the field edit, but the metadata is sent through its own
        // repository call.
        val metadataResource = run {
            val metaUpdates = buildMetadataUpdates(staged, current)
            if (metaUpdates.isNotEmpty()) {
                val idsList = if (splitFromVariationId != null) listOf(splitFromVariationId)
                else staged.mapNotNull { it.id }
                listingRepository.editVariationMetadata(idsList, status, metaUpdates)
            } else {
                Success(successResponse)
            }
        }

        val quantityResource = run {
            // Quantity goes to one variation only: the first staged one that has an id. Example:
            // staged ids [null, 7] with quantity changed from 3 to 5 gives
            // editVariationQuantity(7, status, 5).
            val newQty = diffs.findChangedValue(current, staged, QuantityGetter()) as? Int
            val variationId = staged.firstNotNullOfOrNull { it.id }

            // This is skipped during a split, so the quantity change is not applied to the new
            // variation.
            if (newQty != null && variationId != null && splitFromVariationId == null) {
                listingRepository.editVariationQuantity(variationId, status, newQty)
            } else {
                Success(successResponse)
            }
        }

        val storageResource = submitStorageOptions(current, staged, status, splitFromVariationId)

        // All five results must be Success. Any other state makes errorFromResources combine them
        // in this order, and withData(null) retypes the combined error as a Resource of
        // GeneralResponse.
        val resources = listOf(editResource, metadataResource, quantityResource, storageResource, syncResult)
        return if (resources.all { it is Success<*> }) {
            Success(successResponse)
        } else {
            errorFromResources(resources.toTypedArray()).withData<GeneralResponse>(null)
        }
    }

    /**
     * Submit disallowed vehicle updates
     */
    suspend fun submitStorageOptions(
        current: Map<Int, ListingVariation>,
        staged: List<ListingVariation>,
        status: List<String>,
        splitFromVariationId: Int?
    ): Resource<GeneralResponse> {
        // A null diff, or one that is not a Set of String, returns success at once. The
        // can_store_items_option key is removed before sending. If that key was the only change,
        // an empty list is still sent.
        val storageOptions =
            (diffs.findChangedValue(current, staged, StorageRestrictionNames) as? Set<String>)
                ?.filter { it != "can_store_items_option" }
                ?: return Success(successResponse)

        val variationIds = if (splitFromVariationId != null) {
            listOf(splitFromVariationId)
        } else {
            staged.mapNotNull { it.id }
        }

        val listVehicleOptions = storageOptions.toList()
        // A successful response payload is dropped in favour of the canned success. Resource
        // states other than Success or ErrorResource become a generic error.
        return when (val result = listingRepository.updateVariationDisallowedVehicles(
            variationIds,
            status,
            listVehicleOptions
        )) {
            is Success<*> -> Success(successResponse)
            is ErrorResource<*> -> result.withData<GeneralResponse>(null)
            else -> ErrorResource("Unknown error")
        }
    }

    /**
     * Handle listing split/detach operation
     */
    suspend fun splitListing(
        current: Map<Int, ListingVariation>,
        staged: List<ListingVariation>,
        status: List<String>
    ): Resource<GeneralResponse> {
        // Three preconditions are checked in order, and a missing quantity or reserved quantity
        // counts as zero. Example: quantity 3 with 3 reserved fails the third check, while
        // quantity 3 with 1 reserved passes.
        if (staged.size != 1) {
            return ErrorResource("Split option is available only for single variation")
        }
        if ((staged.first().quantity ?: 0) <= 1) {
            return ErrorResource("Quantity should be more than one to split the listing")
        }
        if ((staged.first().quantity ?: 0) <= (staged.first().reservedQuantity ?: 0)) {
            return ErrorResource("Quantity should be greater than reserved quantity to split the listing")
        }

        val id = staged.first().id ?: 0

        // Built from the same current-to-staged diffs as buildEditUpdate, but through its own
        // getters. Metadata changes go inside this body, and no status field is set.
        val body = DetachVariationUpdate(
            address = diffs.findChangedValue(current, staged, AddressJoinerAlt) as? String,
            canStoreVehicle = diffs.findChangedValue(current, staged, CanStoreVehicleFieldGetter()) as? Boolean,
            canStoreItems = diffs.findChangedValue(current, staged, CanStoreItemsFieldGetter()) as? Boolean,
            city = diffs.findChangedValue(current, staged, CityExtractor) as? String,
            exposure = diffs.findChangedValue(current, staged, ExposureParamValueFieldGetter) as? String,
            latitude = diffs.findChangedValue(current, staged, LatitudeExtractorAlt) as? Double,
            length = diffs.findChangedValue(current, staged, LengthGetter()) as? Int,
            listingName = diffs.findChangedValue(current, staged, ListingNameGetter()) as? String,
            longitude = diffs.findChangedValue(current, staged, LongitudeExtractorAlt) as? Double,
            monthlyPriceDollars = diffs.findChangedValue(
                current,
                staged,
                MonthlyPriceExtractorAlt
            ) as? Double,
            photos = diffs.findChangedValue(current, staged, PhotosExtractorAlt) as? List<Photo>,
            postalCode = diffs.findChangedValue(current, staged, PostalCodeExtractor) as? String,
            state = diffs.findChangedValue(current, staged, StateExtractor) as? String,
            storageType = diffs.findChangedValue(current, staged, StorageTypeGetter()) as? String,
            street1 = diffs.findChangedValue(current, staged, Street1FieldGetter) as? String,
            street2 = diffs.findChangedValue(current, staged, Street2Extractor) as? String,
            summary = diffs.findChangedValue(current, staged, SummaryExtractorAlt) as? String,
            width = diffs.findChangedValue(current, staged, WidthGetter()) as? Int,
            addressType = diffs.findChangedValue(current, staged, AddressTypeExtractorAlt) as? String,
            listingMetadata = buildMetadataUpdates(staged, current),
            storageRestrictions = (diffs.findChangedValue(
                current,
                staged,
                StorageRestrictionsGetter()
            ) as? Set<VehicleOption>)?.filter { it.key != "can_store_items_option" }
        )

        // The new variation's id comes from the detach response. A Success without an id is
        // treated as a failure, and a server error is passed through retyped.
        val result = listingRepository.detachVariation(id, status, body)
        val newVariationId = result.data?.id
        if (result !is Success<*> || newVariationId == null) {
            return if (result is ErrorResource<*>) result.withData<GeneralResponse>(null)
            else ErrorResource("Missing new variation id after split operation")
        }
        // Apply the remaining edits to the newly split-off variation
        return submitVariationEdits(current, staged, status, newVariationId)
    }

    /**
     * Photo sync operation
     */
    suspend fun syncPhotos(
        current: Map<Int, ListingVariation>,
        staged: List<ListingVariation>,
        status: List<String>,
        splitFromVariationId: Int?
    ): Resource<GeneralResponse> {
        // When the photos field is unchanged, no photo calls are made.
        if (!diffs.hasFieldChanged(PropertyKind.Photos, current, staged)) {
            return Success(successResponse)
        }

        // Only photos shared by every variation are compared, and a null result becomes empty.
        val oldPhotos = current.values.toList().photosCommonToAll().orEmpty()
        val newPhotos = staged.photosCommonToAll().orEmpty()

        // Photos are matched by url, not photoId. A staged photo whose url is absent from the old
        // shared set is confirmed for the target ids, and every other photo yields a success
        // placeholder.
        val newResources = newPhotos.map { photo ->
            if (oldPhotos.none { it.url == photo.url }) {
                val idsList = if (splitFromVariationId != null) listOf(splitFromVariationId)
                else staged.mapNotNull { it.id }
                listingRepository.confirmVariationPhotoUpload(photo.photoId, idsList, status)
            } else Success(successResponse)
        }

        val deletedResources = mutableListOf<Resource<GeneralResponse>>()

        // Deletion runs only outside a split. It walks every photo of every current variation, not
        // just the shared ones. Example: variation A holds u1 and u2, B holds u1, and the staged
        // shared set is {u1}, so removal is requested for u2 only. A url held by two variations is
        // requested once per copy.
        if (splitFromVariationId == null) {
            current.values
                .flatMap { it.photos.orEmpty() }
                .forEach { photo ->
                    if (newPhotos.none { it.url == photo.url }) {
                        deletedResources += listingRepository.removeListing(photo.photoId, null)
                    }
                }
        }

        // This check fails only on ErrorResource, so other non-error states count as success here,
        // unlike the all-Success check in submitVariationEdits.
        return if (newResources.none { it is ErrorResource<*> } && deletedResources.none { it is ErrorResource<*> }) {
            Success(successResponse)
        } else {
            errorFromResources((newResources + deletedResources).toTypedArray()).withData<GeneralResponse>(null)
        }
    }

    // Helper object for storage restriction names
    object StorageRestrictionNames : (ListingVariation?) -> Set<String>? {
        override fun invoke(variation: ListingVariation?): Set<String>? {
            return variation?.storageRestrictions?.map { it.key }?.toSet()
        }
    }
}

/*
 * Wraps the listing network API in suspend functions that return Resource results, with some reads
 * memoized through CacheManager under string keys and some writes that, on success, evict those
 * keys or post changed ids to observers. A cached read hands a suspend lambda and a key to
 * asyncCache. A write calls the api, converts the reply with toResultWithDefaults, and only on
 * Success calls clearListingCache or posts to one of the three SingleLiveEvent fields. Photo
 * uploads run in a fixed order: request a signed URL, post the file as multipart together with the
 * returned hidden form fields, then optionally confirm the photo or attach a shape, stopping at
 * the first error. The keys built by the readers must match the strings clearListingCache removes,
 * such as "Listing$id" and "Listings$isReservation", or edits will leave stale entries.
 */
package com.gardarel.repositories.network.listing

import app.listing.repository.ListingImpressionsApi
import android.content.res.Resources
import android.text.TextUtils
import com.gardarel.js.R
import com.gardarel.models.DisallowedVehicleGroup
import com.gardarel.models.Listing
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingLimits
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.ListingVariation
import com.gardarel.models.Photo
import com.gardarel.models.PhotoShape
import com.gardarel.models.PhotoShapeNetworkModel
import com.gardarel.models.PhotoShapePointsNetworkModel
import com.gardarel.models.Preapproval
import com.gardarel.models.Reservation
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.ConfirmPhotoUploadRequestBody
import com.gardarel.repositories.network.ConfirmVariationPhotoUploadRequestBody
import com.gardarel.repositories.network.ConfirmVariationPhotoUploadResponse
import com.gardarel.repositories.network.ListingPhotoUploadResult
import com.gardarel.repositories.network.SignedPhotoUrlResponse
import com.gardarel.repositories.network.SignedVariationPhotoUrlResponse
import com.gardarel.repositories.network.reservation.ReservationRequest
import com.gardarel.repositories.network.user.LocationTosData
import environment.AppEnvironment
import app.net.interceptor.evictPending
import files.hash
import io.coroutines.cache.core.CacheManager
import livedata.SingleLiveEvent
import app.links.mapResource
import app.links.transformResource
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.toResultWithDefaults
import com.squareup.moshi.Moshi
import java.io.File

/**
 * The api handles nearly every call, and eventTracker handles only impression events. The
 * environment and resources are read only to choose the impression auth string, and moshi is used
 * only to parse the location terms body.
 */
class ListingRepository(
    val api: ListingApi,
    val eventTracker: ListingImpressionsApi,
    val session: UserPreferences,
    val environment: AppEnvironment,
    val resources: Resources,
    val cache: CacheManager,
    val moshi: Moshi
) {
    /**
     * Carries the id of the listing whose cache was just cleared. It is assigned through value in
     * clearListingCache, whereas the other two events are sent with postValue.
     */
    val listingIdData = SingleLiveEvent<Int>()
    /**
     * Receives the variation ids touched by a successful archive, delete, restriction, metadata,
     * quantity or general variation edit.
     */
    val variationIdsData = SingleLiveEvent<List<Int>>()
    /**
     * submitForReview posts a one-element list with the submitted listing id, and createDraft
     * posts an empty list.
     */
    val draftIdData = SingleLiveEvent<List<Int>>()

    /**
     * Duplicate ids are dropped before joining, so [3, 5, 3] is sent as "3,5". This read is not
     * cached here; forceRefresh is passed straight to the api.
     */
    suspend fun getListingsByIds(ids: List<Int>, forceRefresh: Boolean): Resource<List<Listing>> {
        val idsString = ids.distinct().joinToString(",")
        val response = api.searchListings(idsString, forceRefresh)
        return response.toResultWithDefaults()
    }

    /**
     * The key "ListingsOf$userId" is not among those clearListingCache removes. The reservation
     * flag is fixed to false for this call.
     */
    suspend fun getListingsForUser(userId: Int, forceRefresh: Boolean): Resource<List<Listing>> {
        val key = "ListingsOf$userId"
        val networkCall = suspend { api.getListings(userId, false) }
        val response = cache.asyncCache(networkCall, key, forceRefresh = forceRefresh)
        return response.toResultWithDefaults()
    }

    /**
     * The body is parsed inside the cached lambda, so asyncCache stores the already mapped
     * Resource. The !! throws if Moshi returns null for the JSON. No forceRefresh is passed, so
     * asyncCache's default applies.
     */
    suspend fun getLocationTos(listingId: Int): Resource<LocationTosData> {
        val key = "LocationTosData$listingId"
        val networkCall = suspend {
            val response = api.getTosByListingId(listingId)
            val resource = response.toResultWithDefaults()
            resource.mapResource { moshi.adapter(LocationTosData::class.java).fromJson(it.string())!! }
        }
        return cache.asyncCache(networkCall, key)
    }

    /**
     * The listing id is taken as a Double and the total as a String, and both are forwarded
     * unchanged. Nothing is cached.
     */
    suspend fun getPriceInfo(
        listingId: Double,
        totalPrice: String,
        hostId: Int
    ): Resource<ListingPriceInfo> {
        return api.getListingFees(listingId, totalPrice, hostId).toResultWithDefaults()
    }

    /**
     * Ids are joined without a separator after the prefix, so [12, 7] gives the key
     * "Listing.Metadata12,7". A single id gives the same key as getListingMetadata, which
     * clearListingCache removes; multi-id keys are not removed there.
     */
    suspend fun getMultipleListingMetadataItems(listingIds: List<Int>, forceRefresh: Boolean): Resource<List<ListingMetadataItem>> {
        val params: String = listingIds.joinToString(",")
        val key: String = "Listing.Metadata" + params
        val networkCall = suspend { api.getListingMetadataByQuery(params) }
        return cache.asyncCache(networkCall, key, forceRefresh = forceRefresh).toResultWithDefaults()
    }

    /**
     * The user id is read once to build the key and again inside the lambda when the network call
     * actually runs.
     */
    suspend fun getMyDrafts(refreshCache: Boolean = false): Resource<List<ListingDraft>> {
        val key = "DraftOf" + session.getUserId()
        val networkCall = suspend {
            val guestId = session.getUserId()
            api.getListingDrafts(guestId)
        }
        return cache.asyncCache(networkCall, key, forceRefresh = refreshCache).toResultWithDefaults()
    }

    /**
     * mapNotNull drops entries whose shape is null, so the list can be shorter than listingIds.
     */
    suspend fun getPhotoShapes(listingIds: ArrayList<Int>): Resource<List<PhotoShape>> {
        return api.getPhotoShapes(listingIds).toResultWithDefaults().mapResource { shapes -> shapes.mapNotNull { it.shape } }
    }

    /**
     * Each list is sent comma-joined, and an empty list becomes an empty string. A null status
     * list is sent as null rather than as an empty string.
     */
    suspend fun getFilteredPreapprovals(
        listingIds: List<Int>,
        excludeListindIds: List<Int>,
        passedStatuses: List<String>?
    ): Resource<List<Preapproval>> {
        return api.getPreapprovals(
            listingIds.joinToString(","),
            excludeListindIds.joinToString(","),
            passedStatuses?.joinToString(",")
        ).toResultWithDefaults()
    }

    suspend fun getPriceRecommendation(
        length: Int?,
        width: Int?,
        city: String?,
        state: String?,
        storageType: String?,
        canStoreVehicle: Boolean?,
        indoor: Boolean?,
        covered: Boolean?,
        latitude: Double?,
        longitude: Double?
    ): Resource<PriceRecommendationBundle> {
        // The trailing argument is always null here, so callers cannot set it through this method.
        return api.getRecommendedPrice(
            length,
            width,
            city,
            state,
            storageType,
            canStoreVehicle,
            indoor,
            covered,
            latitude,
            longitude,
            null
        )
            .toResultWithDefaults()
    }

    /**
     * Each field is copied from the variation. The covered flag comes from isCovered() rather than
     * from a stored field.
     */
    suspend fun getPriceRecommendationForVariation(listingVariation: ListingVariation): Resource<PriceRecommendationBundle> {
        val length: Int? = listingVariation.length
        val width: Int? = listingVariation.width
        val city: String? = listingVariation.city
        val state: String? = listingVariation.state
        val storageType: String? = listingVariation.storageType
        val canStoreVehicle: Boolean? = listingVariation.canStoreVehicle
        val indoor: Boolean? = listingVariation.indoor
        val latitude: Double? = listingVariation.latitude
        val longitude: Double? = listingVariation.longitude
        return getPriceRecommendation(
            length,
            width,
            city,
            state,
            storageType,
            canStoreVehicle,
            indoor,
            listingVariation.isCovered(),
            latitude,
            longitude
        )
    }

    /**
     * A null filter appears in the key as the text "null", so a call with no arguments caches
     * under "StorageType.null.null". The image format argument is fixed to "png".
     */
    suspend fun getStorageTypes(indoor: Boolean? = null, storageFeatures: String? = null): Resource<List<ListingStorageType>> {
        val key = "StorageType.$indoor.$storageFeatures"
        val networkCall = suspend { api.getStorageTypes(indoor, storageFeatures, "png") }
        return cache.asyncCache(networkCall, key).toResultWithDefaults()
    }

    /**
     * transformResource maps the response to its variation, which may be null.
     */
    suspend fun getListingVariation(
        listingId: Int
    ): Resource<ListingVariation> {
        val guestId = session.getUserId()
        return api.getListingVariation(guestId, listingId).toResultWithDefaults().transformResource { it?.variation }
    }

    /**
     * Cached per variation under "FirstOfVariation$variationId"; clearListingCache does not remove
     * this key.
     */
    suspend fun getVariationRepListing(variationId: Int, forceRefresh: Boolean): Resource<Listing> {
        val key = "FirstOfVariation$variationId"
        val networkCall = suspend { api.getFirstAvailableVariation(variationId) }
        return cache.asyncCache(networkCall, key, forceRefresh = forceRefresh).toResultWithDefaults()
    }

    /**
     * The current user's id is always sent, and the two middle filters are fixed to null.
     */
    suspend fun getListingAddressesByStatus(hostIds: List<String>, status: String?): Resource<VariationsGroupedByAddressResponse> {
        val getUserId = session.getUserId()
        return api.getListingAddresses(getUserId, hostIds, null, null, status).toResultWithDefaults()
    }

    suspend fun getSpotTypes(listingId: Int): Resource<List<SpotType>> {
        return api.getParkingRowsSummary(listingId)
            .toResultWithDefaults()
    }

    /**
     * Unlike the other writes, this returns the raw api result without toResultWithDefaults and
     * clears no cache.
     */
    suspend fun deleteDraft(draftId: Long) = api.deleteDraft(draftId)

    /**
     * The listing cache is cleared only when deletePhoto succeeds and a listing id was given. A
     * failed delete or a null listingId leaves the cache untouched.
     */
    suspend fun removeListing(photoId: Int, listingId: Int?): Resource<GeneralResponse> {
        val response = api.deletePhoto(photoId).toResultWithDefaults()
        if (response is Success) {
            listingId?.let {
                clearListingCache(listingId)
            }
        }
        return response
    }

    /**
     * The listing id is converted with toInt() for the cache key, while the unconverted id goes to
     * the api path.
     */
    suspend fun updateListing(editedListing: EditListing): Resource<Listing> {
        val response = api.editListing(editedListing.id, editedListing).toResultWithDefaults()
        if (response is Success) {
            clearListingCache(editedListing.id.toInt())
        }
        return response
    }

    /**
     * The new photo order goes in a PhotoReorderRequest. On success the listing's cached entries
     * are dropped so the next read fetches the new order.
     */
    suspend fun reorderPhotos(
        listingId: Int,
        photoIds: ArrayList<Int>
    ): Resource<ResponseBody> {
        val response = api.reorderPhotos(listingId, PhotoReorderRequest(photoIds)).toResultWithDefaults()
        if (response is Success) {
            clearListingCache(listingId)
        }
        return response
    }

    /**
     * The status is set to the literal "Review Pending". On success the draft event is posted
     * before clearListingCache also sets listingIdData.
     */
    suspend fun submitForReview(
        listingId: Int
    ): Resource<Listing> {
        val response = api.updateListingStatus(
            listingId,
            ListingStatusUpdateRequest("Review Pending")
        ).toResultWithDefaults()
        if (response is Success) {
            draftIdData.postValue(listOfNotNull(listingId))
            clearListingCache(listingId)
        }
        return response
    }

    /**
     * Sets the literal status "Published" and clears the listing cache only on success.
     */
    suspend fun reactivate(listingId: Int): Resource<Listing> {
        val response = api.updateListingStatus(listingId, ListingStatusUpdateRequest("Published"))
            .toResultWithDefaults()
        if (response is Success) {
            clearListingCache(listingId)
        }
        return response
    }

    /**
     * The reply is a list of listings. No cache is cleared and no event is posted.
     */
    suspend fun duplicateListing(listingId: Int): Resource<List<Listing>> {
        return api.duplicateListing(DuplicateListingRequest(listingId, 1)).toResultWithDefaults()
    }

    /**
     * copy(id = id) replaces whatever id the draft carried, so the request always uses the id
     * argument.
     */
    suspend fun saveDraftWithId(id: Long, draft: ListingDraft): Resource<ListingDraft> {
        return api.saveListingDraft(ListingDraftPostRequestBody(draft.copy(id = id)))
            .toResultWithDefaults()
    }

    suspend fun uploadPhoto(hostId: Int, listingId: Int, photo: File, locationConfirmed: String): Resource<Photo> {
        // The !! throws if "image/jpeg" cannot be parsed as a media type. The file's hash(photo)
        // value is sent alongside the body.
        val body = photo.asRequestBody("image/jpeg".toMediaTypeOrNull()!!)
        val hash = hash(photo)
        val response = api.uploadListingPhoto(
            hostId,
            listingId,
            locationConfirmed,
            hash,
            body
        ).toResultWithDefaults()
        if (response is Success) {
            clearListingCache(listingId)
        }
        return response
    }

    /**
     * An empty list returns Success with an empty list and makes no request. Otherwise only the
     * first item's listing has its cache cleared.
     */
    suspend fun createListingMetadata(metadata: ArrayList<ListingMetadataItem>): Resource<List<ListingMetadataItem>> {
        if (metadata.isEmpty()) {
            return Success(emptyList<ListingMetadataItem>())
        }
        val response = api.createListingMetadata(metadata).toResultWithDefaults()
        if (response is Success) {
            clearListingCache(metadata[0].listingId)
        }
        return response
    }

    /**
     * The result is the locally built model mapped over the response, not the server body. The
     * cache is cleared only when the call succeeds and photoId is non-null.
     */
    suspend fun updatePhotoShape(
        photoId: Int?,
        hostId: Int,
        shape: PhotoShapePointsNetworkModel
    ): Resource<PhotoShapeNetworkModel> {
        val localModel = PhotoShapeNetworkModel(photoId, hostId, shape)
        val response = api.updatePhotoShape(hostId, localModel).toResultWithDefaults()
        if (response is Success && photoId != null) {
            clearListingCache(photoId)
        }
        return response.mapResource { localModel }
    }

    /**
     * The parameters arrive as types then groups, but the body receives groups before types. On
     * success the listing ids are posted as variation ids.
     */
    suspend fun updateVariationDisallowedVehicles(listingIds: List<Int>, vehicleTypes: List<String>, vehicleGroups: List<String>): Resource<ResponseBody> {
        val response = api.updateVariationRestrictions(
            VariationDisallowedVehicleUpdateBody(
                listingIds,
                vehicleGroups,
                vehicleTypes
            )
        ).toResultWithDefaults()
        if (response is Success) {
            variationIdsData.postValue(listingIds)
        }
        return response
    }

    /**
     * Only each option's key is sent. No cache is cleared and no event is posted.
     */
    suspend fun updateDisallowedVehicles(listingId: Int, vehicleOptions: ArrayList<VehicleOption>): Resource<ResponseBody> {
        return api.createListingConfig(
            DisallowedVehicleUpdateBody(
                listingId = listingId,
                disallowedVehicleKeys = vehicleOptions.map { it.key }
            )
        ).toResultWithDefaults()
    }

    /**
     * Each spot type is keyed by width then length joined by "X", so width 10 and length 20 give
     * "10X20". If two spot types share a size, toMap keeps the later one.
     */
    suspend fun updateVehiclePrices(listingId: Int, spotTypes: List<SpotType>): Resource<ResponseBody> {
        val vehicleDefaultPrices = spotTypes.map { "${it.width}X${it.length}" to it.fixedPriceCents }.toMap()
        val vehicleMinimumPrices = spotTypes.map { "${it.width}X${it.length}" to it.minimumSmartPriceCents }.toMap()
        return api.updateVehiclePrices(
            listingId = listingId,
            body = VehiclePriceUpdateBody(
                vehicleDefaultPrices = vehicleDefaultPrices,
                vehicleMinimumPrices = vehicleMinimumPrices
            )
        ).toResultWithDefaults()
    }

    // Drops every cached response that may contain this listing.
    fun clearListingCache(listingId: Int) {
        // These keys mirror getListingMetadata, getListing and both flags of
        // getCurrentUserListings. "ReservationListings" is not built by any reader shown here, and
        // "ListingsOf$userId" and "FirstOfVariation..." are left in place.
        cache.removeByKey("Listing.Metadata$listingId")
        cache.removeByKey("Listing$listingId")
        cache.removeByKey("Listingsfalse")
        cache.removeByKey("Listingstrue")
        cache.removeByKey("ReservationListings")
        // Set directly through value, unlike the postValue calls used for the other two events.
        listingIdData.value = listingId
    }

    /**
     * Runs three steps in order and returns at the first error: sign, upload, then set the shape.
     * The HTML-encoded file name and hash(file) go to signing, along with the HTML-encoded
     * original uncompressed URL and original URL, each sent as an empty string when null.
     */
    suspend fun uploadVariationPhoto(
        photo: Photo,
        file: File,
        coordinates: File,
        photoShape: PhotoShapePointsNetworkModel
    ): Resource<Photo> {
        val fileHtmlEncoded: String = TextUtils.htmlEncode(file.name)
        val fileMd5checksum: String = hash(file)
        val coordinateHtmlEncoded: String? = photo.mOriginalUncompressedUrl?.let { TextUtils.htmlEncode(it) }
        val areaHtmlEncoded: String? = photo.originalUrl?.let { TextUtils.htmlEncode(it) }

        val generatePhotoUrl: Resource<SignedVariationPhotoUrlResponse> = ListingApi.ListingPhotoUrlHelper.getSignedListingPhotoUrl(
            api,
            fileHtmlEncoded,
            fileMd5checksum,
            coordinateHtmlEncoded.orEmpty(),
            areaHtmlEncoded.orEmpty()
        )
            .toResultWithDefaults()

        // withData(null) turns the error into a Resource of a different data type without losing
        // the error itself.
        if (generatePhotoUrl is ErrorResource<*>) {
            return generatePhotoUrl.withData(null)
        }

        val photoUrlResponse = (generatePhotoUrl as Success<SignedVariationPhotoUrlResponse>).data
        val formFields: Map<String, String> = photoUrlResponse.hiddenFormFields
        val uploadUrl: String = photoUrlResponse.uploadUrl
        // The file posted to the signed URL is coordinates, not file. The file argument is used
        // only for its name and hash.
        val response: Resource<Any> = uploadFileToSignedUrl(coordinates, formFields, uploadUrl)

        if (response is ErrorResource<*>) {
            return response.withData(null)
        }

        // photoId is null and the signed photo's id fills the hostId position. Because photoId is
        // null, updatePhotoShape clears no cache here.
        val shapeResponse = updatePhotoShape(null, photoUrlResponse.photo.id, photoShape)

        if (shapeResponse is ErrorResource<*>) {
            return shapeResponse.withData(null)
        }

        // On success the result is the photo from the signing response, not anything returned by
        // the upload or shape calls.
        return generatePhotoUrl.mapResource { it.photo }
    }

    /**
     * The when covers DebugAppEnvironment and ReleaseAppEnvironment, and each reads its own string
     * resource as the basic auth value for the impression post.
     */
    suspend fun sendImpressionEvent(eventPayload: ListingImpressionsEvent): Resource<GeneralResponse> {
        val basicAuth = when (environment) {
            AppEnvironment.DebugAppEnvironment -> resources.getString(R.string.event_bridge_auth_staging_secret)
            AppEnvironment.ReleaseAppEnvironment -> resources.getString(R.string.event_bridge_auth_prod_secret)
        }
        return eventTracker.postImpression(
            eventPayload,
            basicAuth
        ).toResultWithDefaults()
    }

    /**
     * Signs, uploads, and for vehicle photos also confirms, returning early with the first error.
     * The confirmed flag in the result is true only when the confirm call succeeded.
     */
    suspend fun uploadListingPhoto(photoQuantity: Int, file: File, isVehicle: Boolean): Resource<ListingPhotoUploadResult> {
        val fileName = file.name
        val fileMd5checksum = hash(file)

        val response = api.getSignedPhotoUrl(
            photoQuantity,
            fileName,
            fileMd5checksum
        ).toResultWithDefaults()

        if (response is ErrorResource<*>) {
            return response.withData(null)
        }

        // This cast assumes every non-error result is a Success; any other Resource subtype would
        // throw ClassCastException.
        val formFields = (response as Success<SignedPhotoUrlResponse>).data.hiddenFormFields
        val uploadUrl: String = response.data.uploadUrl

        val uploadResponse: Resource<Any> = uploadFileToSignedUrl(file, formFields, uploadUrl)

        if (uploadResponse is ErrorResource<*>) {
            return uploadResponse.withData(null)
        }
        // Starts false so that non-vehicle uploads report an unconfirmed photo.
        var confirmed = false

        if (isVehicle) {
            val photoId = response.data.photoId
            val network = api
                .confirmPhotoUpload(photoId, ConfirmPhotoUploadRequestBody(isVehicle))
                .toResultWithDefaults()
            if (network is ErrorResource<*>) {
                return network.withData(null)
            }
            confirmed = true
            // The cache keys evicted here are built from photoQuantity, the same value passed as
            // the first argument to getSignedPhotoUrl.
            clearListingCache(photoQuantity)
        }

        // The result is built from the signing response, carrying the confirmed flag.
        return uploadResponse.mapResource { ListingPhotoUploadResult(response.data.photoId, response.data.publicAccessUrl, confirmed) }
    }

    suspend fun createDraft(draft: ListingDraft): Resource<ListingDraft> {
        // copy(id = null) sends the draft without an id, whereas saveDraftWithId stamps the given id.
        return api.createListingDraft(ListingDraftPostRequestBody(draft.copy(id = null)))
            .toResultWithDefaults().also {
                // The empty list posted here differs from submitForReview's one-id list, so
                // observers can tell a new draft from a submitted one.
                if (it is Success) {
                    draftIdData.postValue(emptyList())
                }
            }
    }

    /**
     * Follows the same sign-then-upload path as uploadVariationPhoto but sends empty strings for
     * both URL arguments and sets no shape.
     */
    suspend fun uploadVariationPhotoFile(photo: File): Resource<Photo> {
        val fileName: String = photo.name
        val fileMd5checksum: String = hash(photo)

        val response: Resource<SignedVariationPhotoUrlResponse> = ListingApi.ListingPhotoUrlHelper.getSignedListingPhotoUrl(
            api,
            fileName,
            fileMd5checksum,
            "",
            ""
        )
            .toResultWithDefaults()
        if (response is ErrorResource<*>) {
            return response.withData(null)
        }

        val formFields: Map<String, String> = (response as Success<SignedVariationPhotoUrlResponse>).data.hiddenFormFields
        val uploadUrl: String = response.data.uploadUrl

        // Unlike uploadVariationPhoto, the same file is both hashed and uploaded.
        val uploadResponse: Resource<Any> = uploadFileToSignedUrl(photo, formFields, uploadUrl)
        if (uploadResponse is ErrorResource<*>) {
            return uploadResponse.withData(null)
        }
        return uploadResponse.mapResource { response.data.photo }
    }

    /**
     * spotId is sent as the request's listingId and guestId as its userId, inside a wrapper
     * object.
     */
    suspend fun createPreapproval(spotId: Int, guestId: Int): Resource<Preapproval> {
        return api.createPreapproval(
            PreapprovalRequestWrapper(
                CreatePreapprovalRequest(
                    userId = guestId,
                    listingId = spotId
                )
            )
        ).toResultWithDefaults()
    }

    /**
     * Each hidden form field becomes a text part, and the file goes in a separate part named
     * "file". The media type "image/jpg" is parsed without !!, so a parse failure sends a null
     * type instead of throwing. The form fields are passed as one list and the photo part as a
     * separate argument.
     */
    suspend fun uploadFileToSignedUrl(
        file: File,
        fields: Map<String, String>,
        url: String
    ): Resource<Any> {
        val fileName: String = file.name
        val mediaType: MediaType? = "image/jpg".toMediaTypeOrNull()
        val photoPart: MultipartBody.Part = MultipartBody.Part.createFormData("file", fileName, file.asRequestBody(mediaType))
        val parts: List<MultipartBody.Part> = fields.entries.map { MultipartBody.Part.createFormData(it.key, it.value) }
        return api.uploadToSignedUrl(
            url,
            parts,
            photoPart
        ).toResultWithDefaults()
    }

    suspend fun createReservation(hostId: Int, reservationRequest: ReservationRequest): Resource<Reservation> {
        // Runs before the request is sent, so it happens even when the reservation call fails.
        cache.evictPending()
        return api.createReservation(hostId, reservationRequest).toResultWithDefaults()
    }

    /**
     * Sets status "Archived" through the same editVariations body as editVariation, but passes
     * both filter strings. On success it posts the listing ids as variation ids.
     */
    suspend fun archiveVariation(listingIds: ArrayList<Int>, locationIds: ArrayList<String>, invFilters: String, listingFilters: String): Resource<GeneralResponse> {
        val guestId = session.getUserId()
        val response = api.editVariations(
            EditVariationBody(
                guestId,
                listingIds,
                locationIds,
                EditVariationUpdate(status = "Archived"),
                invFilters,
                listingFilters
            )
        ).toResultWithDefaults()
        if (response is Success) {
            variationIdsData.postValue(listingIds)
        }
        return response
    }

    suspend fun deleteVariations(variationIds: List<Int>, statuses: List<String>, reason: String, reasonDetails: String, origin: String): Resource<GeneralResponse> {
        val userId = session.getUserId()
        // The current user id is passed twice, as the first and the last argument.
        return api.deleteVariations(
            userId,
            variationIds,
            statuses,
            reason,
            reasonDetails,
            origin,
            userId
        ).toResultWithDefaults().also {
            if (it is Success) {
                variationIdsData.postValue(variationIds)
            }
        }
    }

    suspend fun getPreapproval(spotId: Int): Resource<Preapproval> {
        return api.deletePreapproval(spotId).toResultWithDefaults()
    }

    /**
     * listingId is sent both as a path argument and inside the body, together with the current
     * user id.
     */
    suspend fun detachVariation(listingId: Int, dlidList: List<String>, data: DetachVariationUpdate): Resource<ListingVariation> {
        return api.detachVariation(
            listingId,
            DetachVariationBody(
                session.getUserId(),
                listingId,
                dlidList,
                data
            )
        ).toResultWithDefaults()
    }

    /**
     * The parameters map to body fields as they stand: photoLengths becomes variationIds and
     * zoneCiq becomes targetStatuses. confirmed is always true.
     */
    suspend fun confirmVariationPhotoUpload(
        photoQuantity: Int,
        photoLengths: List<Int>,
        zoneCiq: List<String>
    ): Resource<ConfirmVariationPhotoUploadResponse> {
        return api.duplicateAndConfirmVariationPhoto(
            photoQuantity,
            ConfirmVariationPhotoUploadRequestBody(
                confirmed = true,
                variationIds = photoLengths,
                targetStatuses = zoneCiq
            )
        ).toResultWithDefaults()
    }

    /**
     * listingIds are sent as variationIds and locationIds as targetStatuses. Ids are posted only
     * on success.
     */
    suspend fun editVariationMetadata(
        listingIds: List<Int>,
        locationIds: List<String>,
        metadata: List<EditVariationMetadataUpdate>
    ): Resource<GeneralResponse> {
        val guestId = session.getUserId()
        return api.updateVariationMetadata(
            EditVariationMetadataBody(
                userId = guestId,
                variationIds = listingIds,
                targetStatuses = locationIds,
                updates = metadata
            )
        ).toResultWithDefaults().also {
            if (it is Success) {
                variationIdsData.postValue(listingIds)
            }
        }
    }

    /**
     * On success a one-element list holding listingId is posted to variationIdsData.
     */
    suspend fun editVariationQuantity(
        listingId: Int,
        locationIds: List<String>,
        quantity: Int
    ): Resource<GeneralResponse> {
        return api.updateVariationQuantity(
            listingId,
            EditVariationQuantityBody(
                quantity = quantity,
                targetStatuses = locationIds
            )
        ).toResultWithDefaults().also {
            if (it is Success) {
                variationIdsData.postValue(listOf(listingId))
            }
        }
    }

    /**
     * Both filter fields are null here, unlike archiveVariation, which passes caller-supplied
     * filters.
     */
    suspend fun editVariation(
        listingIds: List<Int>,
        locationIds: List<String>,
        update: EditVariationUpdate
    ): Resource<GeneralResponse> {
        val userId = session.getUserId()
        return api.editVariations(
            EditVariationBody(
                userId,
                listingIds,
                locationIds,
                update,
                null,
                null
            )
        ).toResultWithDefaults().also {
            if (it is Success) {
                variationIdsData.postValue(listingIds)
            }
        }
    }

    suspend fun getDisallowedVehicleGroups(): Resource<List<DisallowedVehicleGroup>> {
        return api.getAllAvailableStorageRestrictions().toResultWithDefaults()
    }

    /**
     * Cached under "storageFeatures=>Outdoor:true" or "...:false", with no forceRefresh, so the
     * entry stays until asyncCache's default expiry or a removal elsewhere.
     */
    suspend fun getAllStorageTypes(isOutDoor: Boolean): Resource<List<ListingStorageType>> {
        val key = "storageFeatures=>Outdoor:$isOutDoor"
        val networkCall = suspend {
            api.getOutdoorStorageTypes(
                isOutDoor,
                "png"
            )
        }
        return cache.asyncCache(networkCall, key).toResultWithDefaults()
    }

    suspend fun getVehicleGroups(listingId: Int): Resource<List<DisallowedVehicleGroup>> {
        return api.getAvailableStorageRestrictions(listingId).toResultWithDefaults()
    }

    suspend fun getDisallowedVehicleGroupsByType(listingId: Int, vehicleTypes: List<String>): Resource<List<DisallowedVehicleGroup>> {
        return api.getStorageRestrictionsByConfig(
            listingId,
            vehicleTypes
        ).toResultWithDefaults()
    }

    /**
     * The key holds only the flag, for example "Listingsfalse", and not the user id, which is read
     * inside the lambda. These two keys are the ones clearListingCache removes.
     */
    suspend fun getCurrentUserListings(forceRefresh: Boolean, isReservation: Boolean): Resource<List<Listing>> {
        val key = "Listings$isReservation"
        val networkCall = suspend {
            val guestId = session.getUserId()
            api.getListings(guestId, isReservation)
        }
        return cache.asyncCache(networkCall, key, forceRefresh = forceRefresh).toResultWithDefaults()
    }

    suspend fun getFeatureTypes(indoor: Boolean? = null, listingType: String? = null): Resource<List<ListingFeatureType>> {
        // Null arguments appear as "null" in the key, so getListingFeatureTypes shares the
        // "Outdoor:null,listingType:null" entry.
        val key = "featureTypes=>Outdoor:$indoor,listingType:$listingType"
        val networkCall = suspend { api.getFeatureTypes(indoor, listingType) }
        return cache.asyncCache(networkCall, key).toResultWithDefaults()
    }

    suspend fun getHostEltv(listingId: Int): Resource<HostEltv> {
        return api.getHostEltv(listingId).toResultWithDefaults()
    }

    /**
     * Uses the "Listing$id" key, which clearListingCache removes after successful edits, photo
     * changes and status updates.
     */
    suspend fun getListing(id: Int, refreshCache: Boolean): Resource<Listing> {
        val key = "Listing$id"
        val networkCall = suspend { api.getListingById(id) }
        return cache.asyncCache(networkCall, key, forceRefresh = refreshCache).toResultWithDefaults()
    }

    suspend fun getDraft(id: Int): Resource<ListingDraft> {
        return api.getListingDraft(id).toResultWithDefaults()
    }

    suspend fun getListingFeatureTypes(id: Int): Resource<List<ListingFeatureType>> {
        // Both reads run in order, one after the other, and each may come from cache. The feature
        // types are fetched unfiltered, so the full list is matched against the listing's names.
        val featureTypes = getFeatureTypes(null, null)
        val metadata = getListingMetadata(id, false)
        // Success or error here follows the metadata request only. On success the data is the
        // feature types named in the listing's comma-separated "features" value, or an empty list
        // when the feature type request failed.
        return metadata.mapResource { items ->
            val names = items.firstOrNull { it.key == "features" }?.value?.split(",").orEmpty()
            (featureTypes as? Success<List<ListingFeatureType>>)?.data.orEmpty().filter { it.paramValue in names }
        }
    }

    suspend fun getListingLimits(length: Int?): Resource<ListingLimits> {
        return api.getListingMinimums(length).toResultWithDefaults()
    }

    /**
     * This key equals the one clearListingCache removes and the one
     * getMultipleListingMetadataItems builds for a single id.
     */
    suspend fun getListingMetadata(listingId: Int, forceRefresh: Boolean): Resource<List<ListingMetadataItem>> {
        val key: String = "Listing.Metadata$listingId"
        val networkCall = suspend { api.getListingMetadata(listingId) }
        return cache.asyncCache(networkCall, key, forceRefresh = forceRefresh).toResultWithDefaults()
    }

    /**
     * The current user id, listingId as a string, the feature types, a fixed null and the
     * coordinates are sent to getVariationsForAddress. Nothing is cached or posted.
     */
    suspend fun updateListingProperties(listingId: String, featureTypes: List<String>, coordinates: String?): Resource<VariationsForSingleAddressResponse> {
        val userId = session.getUserId()
        return api.getVariationsForAddress(
            userId,
            listingId,
            featureTypes,
            null,
            coordinates
        )
            .toResultWithDefaults()
    }
}

/*
 * Wraps ReservationApi calls and turns each response into a Resource through toResultWithDefaults.
 * Reservation lists, single reservations, metadata and vehicle options are read through
 * CacheManager.asyncCache with a minute-based time cache and keys built from the call's arguments,
 * and most of those keys are added to pending. Most writes call cache.evictPending() before
 * sending the request, so the next cached read reaches the server again. On success, most writes
 * post the affected id through reservationIdsSubject. Protection plans, quotes, fees, search and
 * sales tax go straight to the api, with no cache and no eviction.
 */
package com.gardarel.repositories.network.reservation

import app.links.mapResource
import app.net.interceptor.evictPending
import app.net.interceptor.pending
import com.gardarel.models.BookingStatus
import com.gardarel.models.CancellationRequest
import com.gardarel.models.Reservation
import app.review.ErrorResource
import com.gardarel.repositories.GeneralResponse
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.repositories.network.ConfirmPhotoUploadRequestBody
import com.gardarel.repositories.network.SignedPhotoUrlResponse
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import com.gardarel.repositories.network.user.OrganizationTosData
import app.review.toResultWithDefaults
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.ListingPhotoUploadResult
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import fileutils.mimeType
import io.coroutines.cache.core.CacheManager
import io.coroutines.cache.core.CacheStrategy
import livedata.SingleLiveEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.reservation.repository.ReservationApi
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Reads are cached in CacheManager under per-call keys that are added to
 * pending. Writes evict the pending keys from the cache. Successful writes
 * post the affected id through reservationIdsSubject.
 */
class ReservationRepository (val api: ReservationApi, val cache: CacheManager, val moshi: Moshi, val session: UserPreferences) {

    /**
     * Each post here is a one-element list holding a single id. postValue can be called from any
     * thread.
     */
    val reservationIdsSubject: SingleLiveEvent<List<Int>> = SingleLiveEvent()

    /**
     * The status is passed to the server as status.orEmpty(), but it enters the key as is. With
     * status null and listingId "12" the key is "ReservationForListingsnull 12", while "approved"
     * gives "ReservationForListingsapproved 12".
     */
    suspend fun getReservationsByListing(listingId: String, status: String? = null, forceRefresh: Boolean = false): Resource<List<Reservation>> {
        val search = "$status $listingId"
        val key = "ReservationForListings$search"
        // Registering the key lets a later evictPending drop this entry.
        pending.add(key)
        val loadFromServer = suspend { api.getReservations(listingId, status.orEmpty()) }
        // Only the unit is set here; the cache's duration comes from TimeCache's default.
        val cacheConfig = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        return cache.asyncCache(loadFromServer, key, forceRefresh, cacheConfig).toResultWithDefaults()
    }

    suspend fun getReservationsForRenter (renterId: Int, forceRefresh: Boolean = false, excludeTaxItems: Boolean = false) : Resource<List<Reservation>> {
        // For renterId 7 and excludeTaxItems true the key is
        // "renterReservations7withSalesTaxtrue", so each flag value gets its own entry.
        val key = "renterReservations$renterId" + "withSalesTax$excludeTaxItems"
        pending.add(key)
        val loadFromServer = suspend { api.getReservationsByUser(renterId, excludeTaxItems) }
        val cacheConfig = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        return cache.asyncCache(loadFromServer, key, forceRefresh, cacheConfig).toResultWithDefaults()
    }

    suspend fun getReservationsForHost (hostId: Int, forceRefresh: Boolean = false, status: String? = null) : Resource<List<Reservation>> {
        // A null status gives "hostReservations3withStatusnull" for host 3, while "" gives
        // "hostReservations3withStatus". Both send the same empty status to the server, yet each
        // is cached separately.
        val key = "hostReservations$hostId" + "withStatus$status"
        pending.add(key)
        val loadFromServer = suspend { api.getReservationsByHostAndStatus(hostId, status.orEmpty()) }
        val cacheConfig = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        return cache.asyncCache(loadFromServer, key, forceRefresh, cacheConfig).toResultWithDefaults()
    }

    suspend fun getReservation(reservationId: Int, forceRefresh: Boolean = false, excludeTaxItems: Boolean = false): Resource<Reservation> {
        val key = "ReservationId$reservationId" + "withSalesTax$excludeTaxItems"
        pending.add(key)
        // The key keeps separate entries for the tax-included and tax-excluded forms of the same
        // reservation.
        val loadFromServer = suspend { api.getReservationsByIds(reservationId.toString(), excludeTaxItems)
            // An id the caller can't see answers an empty list: toResult turns the failed check into an ErrorResource
            .toResultWithDefaults { _, list -> check(list.isNotEmpty()) { "Reservation $reservationId not found" } }.mapResource { it.first() } }
        val cacheConfig = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        // The cached value is already a Resource here, so it is returned as is
        return cache.asyncCache(loadFromServer, key, forceRefresh, cacheConfig)
    }

    /**
     * The ids are joined with commas, so ["4","9"] is sent as the listing id "4,9". The cache key
     * depends on the list order.
     */
    suspend fun getReservationsByListingIds(listingIds: List<String>) = getReservationsByListing(listingIds.joinToString(","), null)

    /** The reservations with these ids (a host's payouts name them). */
    suspend fun getReservations(reservationIds: List<Int>): Resource<List<Reservation>> =
        api.getReservationsByIds(reservationIds.distinct().joinToString(","), false).toResultWithDefaults()

    /**
     * The suffix is used as a listing id, so it shares a cache entry with getReservationsByListing
     * for the same string and a null status.
     */
    suspend fun getReservationsByListingSuffix(listingSuffix: String) = getReservationsByListing(listingSuffix, status = null)

    /**
     * The parameter type allows only the Approved status, and its label is sent. The cache is
     * evicted before the request, so the eviction stands even when the request fails.
     */
    suspend fun updateStatus(reservationId: Int, status: BookingStatus.Approved): Resource<Reservation> {
        cache.evictPending()
        val result = api.updateReservationStatus(reservationId, UpdateStatusRequest(status.label))
            .toResultWithDefaults()
        // Observers hear about the change only when the server accepted it.
        if (result is Success) reservationIdsSubject.postValue(listOf(reservationId))
        return result
    }

    /**
     * The cache is evicted, but unlike the other reservation writes no id is posted.
     */
    suspend fun updateStoring(reservationId: Int, storing: String): Resource<UpdateStoringResponse> {
        cache.evictPending()
        return api.updateStoring(UpdateStoringRequest(reservationId, storing)).toResultWithDefaults()
    }

    suspend fun cancelReservation(reservationId: Int, movedOutStatus: String, issue: String,
                                  reason: String, details: String): Resource<Reservation> {
        cache.evictPending()
        // The write follows the same order: evict first, then send, then post the id only on
        // Success.
        val result = api.cancelReservation(reservationId, CancellationRequest(movedOutStatus, issue, reason, details), true)
            .toResultWithDefaults()
        if (result is Success) reservationIdsSubject.postValue(listOf(reservationId))
        return result
    }

    /**
     * Declining follows the evict, send and post-on-Success order used by the other status
     * changes.
     */
    suspend fun declineReservation(reservationId: Int, issue: String, reason: String, details: String): Resource<Reservation> {
        cache.evictPending()
        val result = api.declineReservation(reservationId, DeclineRequest(issue, reason, details))
            .toResultWithDefaults()
        if (result is Success) reservationIdsSubject.postValue(listOf(reservationId))
        return result
    }

    suspend fun getReservationMetadata(reservationId: Int, forceRefresh: Boolean): Resource<List<ReservationMetadatum>> {
        // This key is added to pending, so createReservationMetadata and the other evicting writes
        // drop it.
        val key = "ReservationMetadata$reservationId"
        pending.add(key)
        val loadFromServer = suspend { api.getReservationMetadataByReservation(reservationId) }
        val cacheConfig = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        return cache.asyncCache(loadFromServer, key, forceRefresh, cacheConfig).toResultWithDefaults()
    }

    suspend fun getMultipleReservationMetadataItems (listingIds: ArrayList<String>, forceRefresh: Boolean) : Resource<List<ReservationMetadatum>> {
        val condensedListingIds = listingIds.joinToString(",")
        // For ids ["4","9"] the key is "Listing.Metadata4,9". Unlike the other cached reads, this
        // key is not added to pending.
        val key = "Listing.Metadata$condensedListingIds"
        // The same comma-joined string that forms the key is sent to the server.
        val loadFromServer = suspend { api.getReservationMetadata(condensedListingIds) }
        val cacheConfig = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        return cache.asyncCache(loadFromServer, key, forceRefresh, cacheConfig).toResultWithDefaults()
    }

    /**
     * There is no forceRefresh parameter, so asyncCache uses its default. As in getReservation,
     * the loader returns a Resource, so the cached value is returned unchanged.
     */
    suspend fun getAllowedVehicleOptions(reservationId: Int): Resource<List<VehicleOption>> {
        val key = "allowedVehicleTypes$reservationId"
        pending.add(key)
        val loadFromServer = suspend { api.getVehicleTypes(reservationId).toResultWithDefaults() }
        val cacheConfig = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        return cache.asyncCache(loadFromServer, key, cacheStrategy = cacheConfig)
    }

    /**
     * Three steps run in order: request a signed URL, upload the file to it, then confirm if
     * forceCheck is set. The first ErrorResource ends the chain and is retyped with
     * withData(null).
     */
    suspend fun uploadPhoto(reservationId: Int, photo: File, forceCheck: Boolean): Resource<Any> {
        val signedPhotoUrlResponse = api.getSignedPhotoUrl(reservationId, photo.name, photo.mimeType()).toResultWithDefaults()
        if (signedPhotoUrlResponse is ErrorResource) return signedPhotoUrlResponse.withData(null)
        // The cast assumes the result is either an ErrorResource or a Success.
        val signedPhotoUrlResponseData = (signedPhotoUrlResponse as Success<SignedPhotoUrlResponse>).data
        val uploadResponse = uploadMultipartFile(photo, signedPhotoUrlResponseData.hiddenFormFields, signedPhotoUrlResponseData.uploadUrl)
        if(uploadResponse is ErrorResource) return uploadResponse.withData(null)
        // This is true only when forceCheck was set and the confirm call succeeded. It is returned
        // in the result.
        var icaoForceCheckResponse = false
        if(forceCheck) {
            val photoUploadResponse = api.confirmPhotoUpload(signedPhotoUrlResponseData.photoId, ConfirmPhotoUploadRequestBody(true)).toResultWithDefaults()
            if (photoUploadResponse is ErrorResource) return photoUploadResponse.withData(null)
            icaoForceCheckResponse = true
        }
        // Reaching this line means the upload was not an ErrorResource. The id is still posted
        // only for a Success.
        if (uploadResponse is Success) reservationIdsSubject.postValue(listOf(reservationId))
        // The upload's own payload is replaced by the photo id, the public URL and the confirm
        // flag from the earlier steps.
        return uploadResponse.mapResource<Any, Any> { ListingPhotoUploadResult(signedPhotoUrlResponseData.photoId, signedPhotoUrlResponseData.publicAccessUrl, icaoForceCheckResponse) }
    }

    suspend fun uploadMultipartFile(photo: File, hiddenFormFields: Map<String, String>, uploadUrl:String): Resource<Any> {
        // The file goes in a part named "file" with the fixed media type image/jpg.
        val photoPart = MultipartBody.Part.createFormData("file", photo.name, photo.asRequestBody("image/jpg".toMediaTypeOrNull()))
        // Each hidden form field becomes its own text part, sent together with the file part.
        val parts = hiddenFormFields.map { MultipartBody.Part.createFormData(it.key, it.value) }
        return api.uploadToSignedUrl(uploadUrl, parts, photoPart).toResultWithDefaults()
    }

    suspend fun getOrganizationTos(reservationId: Int): Resource<OrganizationTosData> {
        val response = api.getOrganizationTos(reservationId)
        // This Resource is used only on the fallback path at the end of the method.
        val resource = response.toResultWithDefaults()
        val responseBody = response.body()
        // The body is read into a string once here and used for every check below.
        val body = responseBody?.string()
        if (response.isSuccessful) {
            if (body != null) {
                // A successful response whose body is the JSON literal null is reported as a 404
                // with no record.
                if (body == "null") {
                    return ErrorResource("No TOS Record found for reservation", statusCode = 404)
                }
                return try {
                    // A null from fromJson and a JsonDataException both end as a "Parsing failed"
                    // error that includes the raw body.
                    val parsedTos = moshi.adapter(OrganizationTosData::class.java).fromJson(body)
                    parsedTos?.let {
                        Success(parsedTos)
                    } ?: ErrorResource("Parsing failed ${body}")
                } catch (ex: JsonDataException) {
                    ErrorResource("Parsing failed ${body}")
                }
            }
        }
        // This is reached when the response failed or had no body. A failed conversion is retyped,
        // and anything else, such as a success with a null body, becomes "unexpected response".
        return if (resource is ErrorResource) {
            resource.withData(null)
        } else {
            ErrorResource("unexpected response")
        }
    }

    suspend fun createReservationMetadata(reservationId: Int, key: String, value: String): Resource<ReservationMetadatum> {
        // Evicting pending also drops the cached ReservationMetadata entries.
        cache.evictPending()
        val result = api.createReservationMetadata(ReservationMetadatum(reservationId, key, value))
            .toResultWithDefaults()
        if (result is Success) reservationIdsSubject.postValue(listOf(reservationId))
        return result
    }

    suspend fun getAvailableQuotes(
        reservationId: Int,
        listingId: Int,
        tripDuration: String,
        tripStartDate: String,
        storage: String,
        allowedVehicleTypes: List<String>,
        recurrenceDayOfMonth: Int? = null
    ): Resource<AvailableQuotesResponse> {
        // AvailableQuotesRequest takes listingId before reservationId, the reverse of this
        // method's parameter order. The unused fields are null.
        return api.getProtectionPlanQuotes(AvailableQuotesRequest(
            listingId,
            reservationId,
            ReservationDetails(tripDuration,
                tripStartDate,
                storage,
                allowedVehicleTypes,
                null),
            null,
            recurrenceDayOfMonth)
        ).toResultWithDefaults()
    }

    /**
     * This and the protection-plan, fee and quote calls below bypass the cache and post nothing.
     */
    suspend fun cancelProtectionPlan(reservationId: Int): Resource<Unit> {
        return api.cancelProtectionPlan(reservationId).toResultWithDefaults()
    }

    suspend fun subscribeToQuote(reservationId: Int, subscribedQuoteId: String, policyId: String): Resource<Unit> {
        return api.subscribeProtectionPlan(SubscribeQuoteRequest(reservationId, subscribedQuoteId, policyId)).toResultWithDefaults()
    }

    suspend fun getCancellationFees(reservationId: Int): Resource<ReservationCancellationFeesResponse> {
        return api.getCancellationFee(reservationId).toResultWithDefaults()
    }

    suspend fun getRentalProtectionPlan(reservationId: Int): Resource<RentalProtectionPlanResponse> {
        return api.getProtectionPlan(reservationId).toResultWithDefaults()
    }

    suspend fun fetchAvailableQuotes(reservationId: Int): Resource<AvailableQuotesResponse> {
        return api.getExistingReservationQuotes(reservationId).toResultWithDefaults()
    }

    /**
     * Ending hosting uses the same evict, send and post-on-Success order.
     */
    suspend fun endHosting(reservationId: Int, reason: String, details: String): Resource<Reservation> {
        cache.evictPending()
        val result = api.endHostReservation(reservationId, HostEndRequest(reason, details))
            .toResultWithDefaults()
        if (result is Success) reservationIdsSubject.postValue(listOf(reservationId))
        return result
    }

    /**
     * This calls api.deletePhoto, does not evict the cache, and posts trackId rather than
     * reservationId, and only when trackId is non-null.
     */
    suspend fun sendReservationResponse(reservationId: Int, trackId: Int?): Resource<GeneralResponse> {
        val result = api.deletePhoto(reservationId).toResultWithDefaults()
        if (result is Success) trackId?.let { reservationIdsSubject.postValue(listOf(it)) }
        return result
    }

    /**
     * The cache eviction here is separate from the eviction request sent to the server.
     */
    suspend fun evictReservation(reservationId: Int, reason: String): Resource<Reservation> {
        cache.evictPending()
        val result = api.evictReservation(reservationId, EvictionRequest(reason))
            .toResultWithDefaults()
        if (result is Success) reservationIdsSubject.postValue(listOf(reservationId))
        return result
    }

    suspend fun searchReservations(
        query: String,
        status: List<String>,
        cursor: String?
    ): Resource<ReservationsForSingleAddressResponse> {
        // The user id comes from the session, not from the caller. The cursor is passed through as
        // given.
        return api.getReservationsForAddress(session.getUserId(), query, status, null, cursor).toResultWithDefaults()
    }

    suspend fun searchReservationsByQuery(status: List<String>, query: String?): Resource<ReservationsGroupedByAddressResponse> {
        // The two nulls between status and query are left unset for this search.
        return api.getReservationAddresses(
                session.getUserId(),
                status,
                null,
                null,
                query
            )
                .toResultWithDefaults()
    }

    /**
     * The caller builds the request, and it is sent unchanged.
     */
    suspend fun getSalesTaxQuote(salesTaxQuoteRequest: SalesTaxQuoteRequest): Resource<SalesTaxQuote> {
        return api.getSalesTaxQuote(salesTaxQuoteRequest).toResultWithDefaults()
    }
}

/*
 * Declares the Retrofit endpoints for listings, listing drafts, listing metadata, storage types,
 * photos, pricing and reservations, plus two Google Street View calls. Each method is a suspend
 * function returning a Retrofit Response, so callers must check the status and body themselves,
 * because HTTP errors do not throw. Most calls pin a response version with an Accept header.
 * Several share one path and differ only in that version, the HTTP verb or the body type. No state
 * is held, and Retrofit builds the implementation from these annotations.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.GoogleStreetImageMetaData
import com.gardarel.models.Listing
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.Reservation
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.ListingPhotoUploadResult
import com.gardarel.repositories.network.reservation.ReservationRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ListingService {

    /**
     * listingIds is sent as one id query value, so the caller must join several ids into that
     * string.
     */
    @GET("/listings")
    @Headers("Accept: application/json; v=7")
    suspend fun getListings(
        @Query(value = "id") listingIds: String
    ): Response<List<Listing>>

    /**
     * Uses the same path and query as getUsersListings, and only the Accept version differs (5
     * instead of 7), so any difference in the results comes from how the server treats that
     * version.
     */
    @GET("/listings")
    @Headers("Accept: application/json; v=5")
    @Deprecated("Should be using seperate endpoint to get drafts")
    suspend fun getUsersListingsIncludingDraft(
        @Query(value = "user_id") userId: Int
    ): Response<List<Listing>>

    @GET("/listings")
    @Headers("Accept: application/json; v=7")
    suspend fun getUsersListings(
        @Query(value = "user_id") userId: Int
    ): Response<List<Listing>>

    /**
     * Drafts are decoded as ListingDraft, not Listing.
     */
    @GET("/listings/draft")
    @Headers("Accept: application/json; v=7")
    suspend fun getUsersDrafts(
        @Query(value = "user_id") userId: Int
    ): Response<List<ListingDraft>>

    @GET("/listings/{id}")
    @Headers("Accept: application/json; v=6")
    suspend fun getListing(
        @Path(value = "id") listingId: Int
    ): Response<Listing>

    @GET("/listings/draft/{id}")
    @Headers("Accept: application/json; v=6")
    suspend fun getListingDraft(
        @Path(value = "id") listingId: Int
    ): Response<ListingDraft>

    /**
     * createListingDraft, updateListingDraft and publishListingDraft send the same body type to
     * the same path with the same header, so whatever tells the server which action is meant must
     * be in the ListingDraftPostRequestBody.
     */
    @POST("/listings/draft")
    @Headers("Accept: application/json; v=2")
    suspend fun createListingDraft(
        @Body draft: ListingDraftPostRequestBody
    ): Response<ListingDraft>

    /**
     * Takes a Long id, while getListingDraft takes an Int.
     */
    @DELETE("/listings/draft/{draftId}")
    suspend fun deleteDraft(@Path("draftId") draftId: Long): Response<GeneralResponse>

    @POST("/listings/draft")
    @Headers("Accept: application/json; v=2")
    suspend fun updateListingDraft(
        @Body draft: ListingDraftPostRequestBody
    ): Response<ListingDraft>

    @POST("/listings/draft")
    @Headers("Accept: application/json; v=2")
    suspend fun publishListingDraft(
        @Body draft: ListingDraftPostRequestBody
    ): Response<ListingDraft>

    @GET("/listing_metadata")
    suspend fun getListingMetadata(
        @Query(value = "listing_id") listingId: Int
    ): Response<List<ListingMetadataItem>>

    /**
     * This path has no leading slash, unlike the others, so Retrofit resolves it against the base
     * URL's path instead of the host root.
     */
    @POST("listing_metadata")
    @Headers("Accept: application/json; v=4")
    suspend fun updateSingleMetadataForListing(
        @Body listingMetadataItem: ListingMetadataItem
    ): Response<ListingMetadataItem>

    @GET("/listing_metadata")
    suspend fun getMultipleListingMetadata(
        @Query(value = "listing_id") listingIdQuery: String
    ): Response<List<ListingMetadataItem>>

    /**
     * Callers that omit the argument send outdoor=false.
     */
    @GET("/listings/storage_types")
    @Headers("Accept: application/json; v=5")
    suspend fun getStorageTypes(
        @Query(value = "outdoor") outdoor: Boolean = false
    ): Response<List<ListingStorageType>>

    /**
     * Shares its verb and path with duplicateListing but differs in body, version and result, so
     * the server must tell the two apart by body and version.
     */
    @POST("/listings")
    @Headers("Accept: application/json; v=3")
    suspend fun createListing(
        @Body newListing: NewListing
    ): Response<Listing>

    @PUT("/listings/{listingId}")
    @Headers("Accept: application/json; v=4")
    suspend fun updateListingStatus(
        @Path("listingId") listingId: Int,
        @Body listingStatusUpdateRequest: ListingStatusUpdateRequest
    ): Response<Listing>

    /**
     * Both updateListing overloads PUT to the same path, and Kotlin picks one by argument types:
     * an Int id with a Listing, or a Long id with an EditListing.
     */
    @PUT("/listings/{listingId}")
    @Headers("Accept: application/json; v=4")
    suspend fun updateListing(
        @Path("listingId") listingId: Int,
        @Body listing: Listing
    ): Response<Listing>

    @PUT("/listings/{listingId}")
    @Headers("Accept: application/json; v=4")
    suspend fun updateListing(
        @Path("listingId") listingId: Long,
        @Body listing: EditListing
    ): Response<Listing>

    @POST("/listings/{listingId}/photo_order")
    @Headers("Accept: application/json; v=1")
    suspend fun setListingPhotoOrder(
        @Path("listingId") listingId: Int,
        @Body request: PhotoReorderRequest
    ): Response<ResponseBody>

    @POST("/listings/{listingId}/preferred_photo")
    @Headers("Accept: application/json; v=4")
    suspend fun setPreferredPhoto(
        @Path("listingId") listingId: Int,
        @Body request: PreferredPhotoRequest
    ): Response<ResponseBody>

    /**
     * The photo bytes travel as the raw body, while the file name and content type go as query
     * parameters, not as multipart fields.
     */
    @POST("/listings/{listingId}/s3")
    @Headers("Accept: application/json; v=5")
    suspend fun uploadListingPhoto(
        @Path("listingId") listingId: Int,
        @Query(value = "filename") photoName: String,
        @Query(value = "type") contentType: String,
        @Body file: RequestBody
    ): Response<ListingPhotoUploadResult>

    /**
     * Retrofit omits a null query value, so passing null drops can_store_vehicle from the request
     * entirely.
     */
    @GET("/listings/storage_types")
    @Headers("Accept: application/json; v=5")
    suspend fun getFilteredStorageTypes(
        @Query(value = "can_store_vehicle") value: Boolean?,
        @Query(value = "exposure") param: String
    ): Response<List<ListingStorageType>>

    /**
     * Returns a list of listings, not the single Listing that createListing returns.
     */
    @POST("/listings")
    @Headers("Accept: application/json; v=5")
    suspend fun duplicateListing(
        @Body duplicateListingRequest: DuplicateListingRequest
    ): Response<List<Listing>>

    @POST("/listings/{listingId}/reservations")
    suspend fun createReservation(
        @Path("listingId") listingId: Int,
        @Body request: ReservationRequest
    ): Response<Reservation>

    @DELETE("/photos/{photoId}")
    suspend fun removePhoto(@Path("photoId") serverId: Int): Response<GeneralResponse>

    /**
     * Get Google Maps street view image.
     */
    @GET("https://maps.googleapis.com/maps/api/streetview")
    @Headers("Accept: application/json; v=5")
    suspend fun getStreetImage(
        @Query(value = "location") location: String,
        @Query(value = "size") resolution: String,
        @Query(value = "key") apiKey: String
    ): Response<ResponseBody>

    /**
     * Like getStreetImage, this uses an absolute URL, which Retrofit sends in place of the base
     * URL, and it passes the key as a query parameter.
     */
    @GET("https://maps.googleapis.com/maps/api/streetview/metadata")
    @Headers("Accept: application/json; v=5")
    suspend fun getStreetImageMetadata(
        @Query(value = "location") location: String,
        @Query(value = "key") apiKey: String
    ): Response<GoogleStreetImageMetaData>

    /**
     * Uses the same path as getRecommendedPrice; this variant asks by listing id, and the other
     * asks by size, city, state and storage type.
     */
    @GET("/listings/recommend_price")
    @Headers("Accept: application/json; v=5")
    suspend fun getRecommendedListingPrice(
        @Query(value = "listing_id") listingId: Int
    ): Response<PriceRecommendation>

    /**
     * Sends a whole list in one request and marks the body with format=array in its Content-Type.
     */
    @POST("/listing_metadata")
    @Headers("Content-Type: application/json; format=array", "Accept: application/json; v=5")
    suspend fun createListingMetadata(
        @Body listingMetadataItems: List<ListingMetadataItem>
    ): Response<List<ListingMetadataItem>>

    @GET("/listings/recommend_price")
    @Headers("Accept: application/json; v=5")
    suspend fun getRecommendedPrice(
        @Query(value = "length") length: Int,
        @Query(value = "width") width: Int,
        @Query(value = "city") city: String,
        @Query(value = "state") state: String,
        @Query(value = "storage_type") storageTypeName: String
    ): Response<PriceRecommendation>

    /**
     * The Double is written with its string form, so 120 goes out as "120.0".
     */
    @GET("/listings/fees")
    suspend fun getMonthlyFees(
        @Query("monthly_price") monthlyPrice: Double,
        @Query("postal_code") postalCode: String,
        @Query("user_id") userId: Int
    ): Response<ListingPriceInfo>

    @GET("/listings/{listingId}/host_eltv")
    suspend fun getHostEltv(
        @Path("listingId") listingId: Int
    ): Response<HostEltv>

    /**
     * The image_ext=png query is fixed in the path, so every call sends it.
     */
    @GET("/listing_metadata/feature_types?image_ext=png")
    @Headers("Accept: application/json; v=6")
    suspend fun getFeatureTypes(): Response<List<ListingFeatureType>>
}

/*
 * Declares the Retrofit endpoints for listings, drafts, listing metadata, variations,
 * preapprovals, storage restrictions, photos and reservations. Retrofit generates the
 * implementation, and each suspend method returns a Response, so callers check the status code and
 * body themselves rather than relying on an exception for an HTTP error. Paths that start with "/"
 * resolve against the host root of the base URL. Methods taking @Url go to whatever absolute URL
 * the caller passes. Signed-URL requests, a multipart upload to an arbitrary URL and confirmation
 * PATCHes sit side by side, so a caller can request a signed URL, post the file there and then
 * confirm the photo with the server.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.DisallowedVehicleGroup
import com.gardarel.models.Listing
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingLimits
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.ListingVariation
import com.gardarel.models.Photo
import com.gardarel.models.PhotoShapeNetworkModel
import com.gardarel.models.Preapproval
import com.gardarel.models.Reservation
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.ConfirmPhotoUploadRequestBody
import com.gardarel.repositories.network.ConfirmVariationPhotoUploadRequestBody
import com.gardarel.repositories.network.ConfirmVariationPhotoUploadResponse
import com.gardarel.repositories.network.SignedPhotoUrlResponse
import com.gardarel.repositories.network.SignedVariationPhotoUrlResponse
import com.gardarel.repositories.network.reservation.ReservationRequest

import retrofit2.Response

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ListingApi {

    /**
     * Sends the id as an Int. getListingMetadataByQuery hits the same endpoint with a raw String,
     * so a caller can pass any preformatted listing_id value.
     */
    @GET("/listing_metadata")
    suspend fun getListingMetadata(@Query("listing_id") listingId: Int): Response<List<ListingMetadataItem>>

    @GET("/listing_metadata")
    suspend fun getListingMetadataByQuery(@Query("listing_id") listingIdQuery: String): Response<List<ListingMetadataItem>>

    /**
     * The fixed image_ext=png stays in the URL, and Retrofit appends outdoor and listing_type
     * after it. A null argument drops that parameter from the query entirely.
     */
    @GET("/listing_metadata/feature_types?image_ext=png")
    @Headers("Accept: application/json; v=7")
    suspend fun getFeatureTypes(
        @Query("outdoor") outdoor: Boolean?,
        @Query("listing_type") listingType: String?
    ): Response<List<ListingFeatureType>>

    /**
     * The Content-Type header marks the body as a JSON array, which matches the List body. The
     * reply is parsed as a list of the same item type.
     */
    @POST("/listing_metadata")
    @Headers(
        "Content-Type: application/json; format=array",
        "Accept: application/json; v=7"
    )
    suspend fun createListingMetadata(@Body listingMetadataItems: List<ListingMetadataItem>) : Response<List<ListingMetadataItem>>

    @GET("/listings/draft")
    @Headers("Accept: application/json; v=8")
    suspend fun getListingDrafts(
        @Query("user_id") userId: Int
    ): Response<List<ListingDraft>>

    @POST("/listings/draft")
    @Headers("Accept: application/json; v=3")
    suspend fun createListingDraft(
        @Body draft: ListingDraftPostRequestBody
    ): Response<ListingDraft>

    /**
     * The id is a Long here, while getListingDraft takes an Int for the same path shape.
     */
    @DELETE("/listings/draft/{draftId}")
    suspend fun deleteDraft(@Path("draftId") draftId: Long): Response<GeneralResponse>

    /**
     * Same POST /listings as a new listing but with its own version and body; it returns the copies.
     */
    @POST("/listings")
    @Headers("Accept: application/json; v=5")
    suspend fun duplicateListing(@Body duplicateListingRequest: DuplicateListingRequest): Response<List<Listing>>

    /**
     * All three parameters are non-null, so every request carries monthly_price, postal_code and
     * user_id. Retrofit sends the Double's toString, so 125.5 goes out as monthly_price=125.5.
     */
    @GET("/listings/fees")
    suspend fun getListingFees(
        @Query("monthly_price") monthlyPrice: Double,
        @Query("postal_code") postalCode: String,
        @Query("user_id") userId: Int
    ): Response<ListingPriceInfo>

    /**
     * Because the parameter is a List, Retrofit repeats the key once per element. For example,
     * listOf("active", "draft") becomes statuses[]=active&statuses[]=draft, with the brackets
     * URL-encoded. An empty list sends no statuses parameter.
     */
    @GET("/listing_configs/available_storage_restrictions")
    suspend fun getStorageRestrictionsByConfig(
        @Query("listing_config_id") listingConfigId: Int,
        @Query("statuses[]") statuses: List<String>
    ): Response<List<DisallowedVehicleGroup>>

    /**
     * A null listingId leaves listing_id out of the request.
     */
    @GET("/listings/listing_minimums")
    @Headers("Accept: application/json; v=2")
    suspend fun getListingMinimums(
        @Query("listing_id") listingId: Int?
    ): Response<ListingLimits>

    /**
     * Uses the same path, header and body type as createListingDraft, so the two methods send
     * identical requests.
     */
    @POST("/listings/draft")
    @Headers("Accept: application/json; v=3")
    suspend fun saveListingDraft(
        @Body draft: ListingDraftPostRequestBody
    ): Response<ListingDraft>

    @GET("/listings/variation")
    suspend fun getListingVariation(
        @Query("user_id") userId: Int,
        @Query("listing_id") listingId: Int
    ): Response<ListingAssociatedVariationResponse>

    /**
     * photo_ids[] is repeated once per id in the list, in list order.
     */
    @GET("/photo_shapes")
    suspend fun getPhotoShapes(@Query("photo_ids[]") photoIds: List<Int>): Response<List<PhotoShapeNetworkModel>>

    @POST("/preapprovals")
    suspend fun createPreapproval(
        @Body request: PreapprovalRequestWrapper
    ): Response<Preapproval>

    /**
     * Ids travel as single String values rather than lists, so any formatting of several ids is
     * left to the caller. A null statuses leaves the status filter off.
     */
    @GET("/preapprovals")
    suspend fun getPreapprovals(
        @Query("user_id") userIds: String,
        @Query("listing_id") listingIds: String,
        @Query("status") statuses: String?
    ): Response<List<Preapproval>>

    @DELETE("/preapprovals/{preapproval_id}")
    suspend fun deletePreapproval(
        @Path("preapproval_id") preapprovalId: Int,
    ): Response<Preapproval>

    /**
     * Every parameter is nullable, and Retrofit omits each null one. The same call therefore works
     * with only dimensions, only a location, or any mix. Booleans go out as true or false.
     */
    @GET("/listings/recommend_price")
    @Headers("Accept: application/json; v=6")
    suspend fun getRecommendedPrice(
        @Query("length") length: Int?,
        @Query("width") width: Int?,
        @Query("city") city: String?,
        @Query("state") state: String?,
        @Query("storage_type") storageTypeName: String?,
        @Query("can_store_vehicle") canStoreVehicle: Boolean?,
        @Query("indoor") indoor: Boolean?,
        @Query("covered") covered: Boolean?,
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
        @Query("account_type") accountType: String?
    ): Response<PriceRecommendationBundle>

    /**
     * Same endpoint as getStorageRestrictionsByConfig, but filtered by listing_id. The no-argument
     * variant below sends no query at all.
     */
    @GET("/listing_configs/available_storage_restrictions")
    suspend fun getAvailableStorageRestrictions(
        @Query("listing_id") listingId: Int,
    ): Response<List<DisallowedVehicleGroup>>

    @GET("/listing_configs/available_storage_restrictions")
    suspend fun getAllAvailableStorageRestrictions(): Response<List<DisallowedVehicleGroup>>

    /**
     * Returns the raw ResponseBody, so no model is parsed, and callers that read the body must
     * also close it.
     */
    @POST("/listing_configs")
    suspend fun createListingConfig(@Body request: DisallowedVehicleUpdateBody): Response<ResponseBody>

    @PATCH("/listing_configs/restrictions")
    suspend fun updateVariationRestrictions(
        @Body request: VariationDisallowedVehicleUpdateBody
    ): Response<ResponseBody>

    /**
     * The whole PhotoShapeNetworkModel is serialized as the PATCH body for the photo named in the
     * path.
     */
    @PATCH("/photos/{photoId}/photo_shape")
    suspend fun updatePhotoShape(
        @Path("photoId") photoId: Int,
        @Body photoShape: PhotoShapeNetworkModel
    ): Response<ResponseBody>

    @PATCH("/listings/{listingId}")
    @Headers("Accept: application/json; v=7")
    suspend fun updateListingStatus(
        @Path("listingId") listingId: Int,
        @Body listingStatusUpdateRequest: ListingStatusUpdateRequest
    ): Response<Listing>

    @DELETE("/photos/{photoId}")
    suspend fun deletePhoto(
        @Path("photoId") serverId: Int
    ): Response<GeneralResponse>

    /**
     * The photo id goes in the path, and the confirmation details go in the JSON body.
     */
    @POST("/photos/{photoId}/duplicate_and_confirm")
    suspend fun duplicateAndConfirmVariationPhoto(
        @Path("photoId") photoId: Int,
        @Body request: ConfirmVariationPhotoUploadRequestBody
    ): Response<ConfirmVariationPhotoUploadResponse>

    @POST("/listings/{listingId}/reservations")
    @Headers("Accept: application/json; v=6")
    suspend fun createReservation(
        @Path("listingId") listingId: Int,
        @Body request: ReservationRequest
    ): Response<Reservation>

    @Multipart
    @POST
    suspend fun uploadToSignedUrl(
        @Url signedUrl: String,
        @Part hiddenFormFields: List<MultipartBody.Part>,
        @Part image: MultipartBody.Part
    ): Response<Any>

    @GET
    suspend fun getUrl(@Url url: String): Response<ResponseBody>

    /**
     * Coordinates are Floats, and Retrofit sends their toString, so 0f goes out as 0.0.
     */
    @GET("/photos/s3")
    suspend fun getSignedVariationPhotoUrl(
        @Query("filename") fileNameWithoutExtension: String,
        @Query("type") type: String,
        @Query("latitude") latitude: Float,
        @Query("longitude") longitude: Float,
        @Query("original_uncompressed_url") originalUncompressedUrl: String,
        @Query("original_url") originalUrl: String,
        @Query("photo_type") photoType: String
    ): Response<SignedVariationPhotoUrlResponse>

    @PATCH("/photos/{photoId}")
    @Headers("Accept: application/json; v=2")
    suspend fun confirmPhotoUpload(
        @Path("photoId") photoId: Int,
        @Body request: ConfirmPhotoUploadRequestBody
    ): Response<Photo>

    /**
     * The file bytes are the raw body and carry the RequestBody's own media type. The photo id,
     * filename and type ride in the query string.
     */
    @POST("/listings/{listingId}/s3")
    @Headers("Accept: application/json; v=5")
    suspend fun uploadListingPhoto(
        @Path("listingId") listingId: Int,
        @Query("photo_id") photoId: Int,
        @Query("filename") photoName: String,
        @Query("type") type: String,
        @Body file: RequestBody,
    ): Response<Photo>

    @GET("/listings/draft/{id}")
    @Headers("Accept: application/json; v=7")
    suspend fun getListingDraft(@Path("id") id: Int): Response<ListingDraft>

    /**
     * Returns a single Listing chosen by the server for the variation in the path.
     */
    @GET("/listings/variations/{variationId}/first_available")
    suspend fun getFirstAvailableVariation(
        @Path("variationId") variationId: Int
    ): Response<Listing>

    @GET("/listings/{id}")
    @Headers("Accept: application/json; v=7")
    suspend fun getListingById(@Path("id") id: Int): Response<Listing>

    /**
     * Same PATCH path and header as updateListingStatus, but with a Long id and an EditListing
     * body, so the body type decides which fields are sent.
     */
    @PATCH("/listings/{listingId}")
    @Headers("Accept: application/json; v=7")
    suspend fun editListing(
        @Path("listingId") listingId: Long,
        @Body listing: EditListing
    ): Response<Listing>

    /**
     * id goes as one string value, and include_deleted_listings is always sent as true or false.
     */
    @GET("/listings")
    @Headers("Accept: application/json; v=8")
    suspend fun searchListings(
        @Query("id") id: String,
        @Query("include_deleted_listings") includeDeleted: Boolean
    ): Response<List<Listing>>

    @GET("/listings")
    @Headers("Accept: application/json; v=8")
    suspend fun getListings(
        @Query("user_id") userId: Int,
        @Query("include_deleted_listings") includeDeleted: Boolean
    ): Response<List<Listing>>

    /**
     * Paging parameters are nullable, and a null limit, variation_limit or cursor is left out of
     * the query. statuses[] repeats once per element.
     */
    @GET("/listings/addresses")
    suspend fun getListingAddresses(
        @Query("user_id") userId: Int,
        @Query("statuses[]") statuses: List<String>,
        @Query("limit") limit: Int?,
        @Query("variation_limit") variationLimit: Int?,
        @Query("cursor") cursor: String?
    ): Response<VariationsGroupedByAddressResponse>

    /**
     * Takes the same user, status and paging parameters as getListingAddresses, plus an address
     * string that narrows the result to one address.
     */
    @GET("/listings/variations")
    suspend fun getVariationsForAddress(
        @Query("user_id") userId: Int,
        @Query("address") address: String,
        @Query("statuses[]") statuses: List<String>,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String?
    ): Response<VariationsForSingleAddressResponse>

    /**
     * Same endpoint and header as getOutdoorStorageTypes, but with a different set of filters.
     * Nullable filters are omitted when null, while image_ext is always sent.
     */
    @GET("/listings/storage_types")
    @Headers("Accept: application/json; v=9")
    suspend fun getStorageTypes(
        @Query("can_store_vehicle") canStoreVehicle: Boolean?,
        @Query("exposure") exposureParamValue: String?,
        @Query("image_ext") imageExtension: String,
    ): Response<List<ListingStorageType>>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than the host root. The explicit Content-Type sets UTF-8 JSON for the body.
     */
    @PATCH("listings/variations/{variationId}/detach")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun detachVariation(@Path("variationId") variationId: Int, @Body editBody: DetachVariationBody): Response<ListingVariation>

    @GET
    @Streaming
    suspend fun fetchFile(
        @Url fileUrl: String
    ): Response<ResponseBody>

    /**
     * Returns the raw body with no parsing, and a reader must close it.
     */
    @GET("/locations/tos_by_listing_id")
    suspend fun getTosByListingId(
        @Query("listing_id") listingId: Int
    ): Response<ResponseBody>

    @GET("/listings/storage_types")
    @Headers("Accept: application/json; v=9")
    suspend fun getOutdoorStorageTypes(
        @Query("outdoor") outdoor: Boolean,
        @Query("image_ext") imageExtension: String
    ): Response<List<ListingStorageType>>

    /**
     * Returns GeneralResponse rather than the updated metadata, so callers that need fresh values
     * must fetch them again.
     */
    @PATCH("/listing_metadata/variations")
    suspend fun updateVariationMetadata(
        @Body body: EditVariationMetadataBody
    ): Response<GeneralResponse>

    /**
     * The variation id goes in the path, and the new quantity data goes in the JSON body.
     */
    @PATCH("/listings/variations/{variationId}/quantity")
    suspend fun updateVariationQuantity(
        @Path("variationId") variationId: Int,
        @Body editVariation: EditVariationQuantityBody
    ): Response<GeneralResponse>

    @PATCH("/listings/variations")
    @Headers("Content-Type: application/json; charset=utf-8")
    suspend fun editVariations(@Body editVariation: EditVariationBody): Response<GeneralResponse>

    /**
     * This DELETE carries all its data in the query string rather than a body. variation_ids[] and
     * statuses[] repeat once per list element, and every other value is non-null, so it is always
     * sent.
     */
    @DELETE("/listings/variations")
    suspend fun deleteVariations(
        @Query("user_id") userId: Int,
        @Query("variation_ids[]") variationIds: List<Int>,
        @Query("statuses[]") targetStatuses: List<String>,
        @Query("reason") deletionReason: String,
        @Query("reason_details") deletionOtherReason: String,
        @Query("deleted_origin") deletedOrigin: String,
        @Query("deleted_by") deletedBy: Int
    ): Response<GeneralResponse>

    /**
     * PATCH and GET share this path. The update returns only a raw body, so callers read the new
     * summary through getParkingRowsSummary.
     */
    @PATCH("/listings/{listingId}/parking_rows_summary")
    suspend fun updateVehiclePrices(
        @Path("listingId") listingId: Int,
        @Body body: VehiclePriceUpdateBody
    ): Response<ResponseBody>

    @GET("/listings/{listingId}/parking_rows_summary")
    @Headers("Accept: application/json; v=2")
    suspend fun getParkingRowsSummary(
        @Path("listingId") listingId: Int
    ): Response<List<SpotType>>

    /**
     * Unlike getSignedVariationPhotoUrl, this version scopes the request by the listing id in the
     * path and sends only filename and type.
     */
    @GET("/listings/{listingId}/s3")
    suspend fun getSignedPhotoUrl(
        @Path("listingId") listingId: Int,
        @Query("filename") fileNameWithoutExtension: String,
        @Query("type") type: String
    ): Response<SignedPhotoUrlResponse>

    /**
     * The new order is sent in the JSON body, and the raw ResponseBody comes back unparsed.
     */
    @POST("/listings/{listingId}/photo_order")
    @Headers("Accept: application/json; v=1")
    suspend fun reorderPhotos(
        @Path("listingId") listingId: Int,
        @Body request: PhotoReorderRequest
    ): Response<ResponseBody>

    @GET("/listings/{listingId}/host_eltv")
    suspend fun getHostEltv(
        @Path("listingId") listingId: Int
    ): Response<HostEltv>

    /**
     * A plain object whose function receives the ListingApi to call, so it works with any
     * implementation passed in.
     */
    object ListingPhotoUrlHelper {
        /** Requests a signed upload URL for a listing photo, with no location and the "Listing" photo type. */
        suspend fun getSignedListingPhotoUrl(
            listingStorageApi: ListingApi,
            fileName: String,
            type: String,
            originalUncompressedUrl: String,
            originalUrl: String
        ): Response<SignedVariationPhotoUrlResponse> {
            val latitude = 0f
            val longitude = 0f
            val photoType = "Listing"
            // Arguments are positional and must follow getSignedVariationPhotoUrl's order:
            // filename, type, latitude, longitude, uncompressed URL, URL, photo type. The two URL
            // arguments are both Strings, so swapping them would still compile.
            return listingStorageApi.getSignedVariationPhotoUrl(
                fileName,
                type,
                latitude,
                longitude,
                originalUncompressedUrl,
                originalUrl,
                photoType,
            )
        }
    }
}

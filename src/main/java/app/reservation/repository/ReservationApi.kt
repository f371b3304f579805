/*
 * Declares the Retrofit endpoints for reservations, reservation metadata, reservation photos and
 * protection plans, and Retrofit builds the implementation from these annotations. Every method is
 * a suspend function returning Response<T>, so HTTP error statuses come back as values to inspect
 * rather than as thrown exceptions. Several endpoints pin an API version through the Accept
 * header. The same path appears under several methods with different queries, bodies or versions,
 * so the method called decides which server behavior is used.
 */
package app.reservation.repository

import com.gardarel.models.CancellationRequest
import com.gardarel.models.Photo
import com.gardarel.models.Reservation
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.ConfirmPhotoUploadRequestBody
import com.gardarel.repositories.network.SignedPhotoUrlResponse
import com.gardarel.repositories.network.reservation.AvailableQuotesRequest
import com.gardarel.repositories.network.reservation.AvailableQuotesResponse
import com.gardarel.repositories.network.reservation.DeclineRequest
import com.gardarel.repositories.network.reservation.EvictionRequest
import com.gardarel.repositories.network.reservation.HostEndRequest
import com.gardarel.repositories.network.reservation.RentalProtectionPlanResponse
import com.gardarel.repositories.network.reservation.ReservationCancellationFeesResponse
import com.gardarel.repositories.network.reservation.ReservationsForSingleAddressResponse
import com.gardarel.repositories.network.reservation.ReservationsGroupedByAddressResponse
import com.gardarel.repositories.network.reservation.SalesTaxQuote
import com.gardarel.repositories.network.reservation.SalesTaxQuoteRequest
import com.gardarel.repositories.network.reservation.SubscribeQuoteRequest
import com.gardarel.repositories.network.reservation.UpdateStatusRequest
import com.gardarel.repositories.network.reservation.UpdateStoringRequest
import com.gardarel.repositories.network.reservation.UpdateStoringResponse
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ReservationApi {
    /**
     * The photo id fills {photoId} in the path, and the v=2 Accept header selects that version of
     * the Photo response.
     */
    @PATCH("/photos/{photoId}")
    @Headers("Accept: application/json; v=2")
    suspend fun confirmPhotoUpload(
        @Path("photoId") photoId: Int,
        @Body request: ConfirmPhotoUploadRequestBody
    ): Response<Photo>

    @POST("/reservation_metadata")
    @Headers("Accept: application/json; v=2")
    suspend fun createReservationMetadata(
        @Body metadatum: ReservationMetadatum
    ): Response<ReservationMetadatum>

    /**
     * The id goes in the query string: reservationId 42 requests
     * /reservations/cancellation_fee?id=42.
     */
    @GET("/reservations/cancellation_fee")
    suspend fun getCancellationFee(
        @Query("id") reservationId: Int
    ): Response<ReservationCancellationFeesResponse>

    /**
     * Returns the raw ResponseBody, so no converter parses it, and the caller must read and close
     * it.
     */
    @GET("/organization_tos")
    suspend fun getOrganizationTos(@Query("reservation_id") reservationId: Int): Response<ResponseBody>

    /**
     * Shares the /reservations path with several methods below; this one filters by listing_id and
     * a single status string.
     */
    @GET("/reservations")
    @Headers("Accept: application/json; v=6")
    suspend fun getReservations(
        @Query("listing_id") listingIds: String,
        @Query("status") status: String
    ): Response<List<Reservation>>

    /**
     * The file name is sent without its extension, and the response carries the url and photoId
     * that PhotoUploadResultLambda reads.
     */
    @GET("/reservations/{reservationId}/s3")
    suspend fun getSignedPhotoUrl(
        @Path("reservationId") reservationId: Int,
        @Query("filename") fileNameWithoutExtension: String,
        @Query("type") type: String
    ): Response<SignedPhotoUrlResponse>

    @Multipart
    @POST
    suspend fun uploadToSignedUrl(
        @Url signedUrl: String,
        @Part hiddenFormFields: List<MultipartBody.Part>,
        @Part image: MultipartBody.Part
    ): Response<Any>

    /**
     * reservationIds is one string; QuotesLambda passes a single id through toString, and
     * include_sales_tax is sent as true or false.
     */
    @GET("/reservations")
    @Headers("Accept: application/json; v=6")
    suspend fun getReservationsByIds(
        @Query("id") reservationIds: String,
        @Query("include_sales_tax") includeSalesTax: Boolean
    ): Response<List<Reservation>>

    /**
     * Two metadata lookups share this path: this one takes an Int id, the next one a preformatted
     * query string used by QueryLambda.
     */
    @GET("/reservation_metadata")
    suspend fun getReservationMetadataByReservation(
        @Query("reservation_id") reservationId: Int
    ): Response<List<ReservationMetadatum>>

    @GET("/reservation_metadata")
    suspend fun getReservationMetadata(
        @Query("reservation_id") reservationIdQuery: String
    ): Response<List<ReservationMetadatum>>

    @GET("/reservations/vehicle_types")
    @Headers("Accept: application/json; v=2")
    suspend fun getVehicleTypes(@Query("listing_id") listingId: Int): Response<List<VehicleOption>>

    @POST("/update_storing")
    suspend fun updateStoring(@Body storingRequest: UpdateStoringRequest): Response<UpdateStoringResponse>

    /**
     * updateReservationStatus and declineReservation both PATCH /reservations/{id} with v=5, and
     * only their body types differ.
     */
    @Headers("Accept: application/json; v=5")
    @PATCH("/reservations/{id}")
    suspend fun updateReservationStatus(
        @Path("id") reservationId: Int,
        @Body reservation: UpdateStatusRequest
    ): Response<Reservation>

    /**
     * Each status adds a repeated query parameter, so ["a","b"] gives status[]=a&status[]=b.
     * Retrofit leaves a null limit or cursor out of the URL.
     */
    @Headers("Accept: application/json; v=6")
    @GET("/reservations")
    suspend fun getReservationsForAddress(
        @Query("host_id") hostId: Int,
        @Query("address") address: String,
        @Query("status[]") statuses: List<String>,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String?
    ): Response<ReservationsForSingleAddressResponse>

    @Headers("Accept: application/json; v=5")
    @PATCH("/reservations/{id}")
    suspend fun declineReservation(
        @Path("id") reservationId: Int,
        @Body declineRequest: DeclineRequest
    ): Response<Reservation>

    @Headers("Accept: application/json; v=6")
    @GET("/reservations")
    suspend fun getReservationsByHostAndStatus(
        @Query("host_id") hostId: Int,
        @Query("status") status: String
    ): Response<List<Reservation>>

    @GET("/reservations")
    @Headers("Accept: application/json; v=6")
    suspend fun getReservationsByUser(
        @Query("user_id") userId: Int,
        @Query("include_sales_tax") includeSalesTax: Boolean
    ): Response<List<Reservation>>

    /**
     * This query key is statuses[], not the status[] used above, and limit, reservation_limit and
     * cursor are omitted when null.
     */
    @GET("/reservations/addresses")
    suspend fun getReservationAddresses(
        @Query("host_id") hostId: Int,
        @Query("statuses[]") statuses: List<String>,
        @Query("limit") limit: Int?,
        @Query("reservation_limit") reservationLimit: Int?,
        @Query("cursor") cursor: String?
    ): Response<ReservationsGroupedByAddressResponse>

    @HTTP(method = "DELETE", path = "/reservations/{id}", hasBody = true)
    suspend fun cancelReservation(
        @Path("id") reservationId: Int,
        @Body cancellationRequest: CancellationRequest,
        @Query("moved_out") movedOut: Boolean
    ): Response<Reservation>

    @Headers("Accept: application/json; v=1")
    @PATCH("/reservations/{id}/host_end")
    suspend fun endHostReservation(
        @Path("id") reservationId: Int,
        @Body hostEndRequest: HostEndRequest
    ): Response<Reservation>

    /**
     * The photo's server id fills {photoId}, and the result is a GeneralResponse rather than the
     * photo.
     */
    @DELETE("/photos/{photoId}")
    suspend fun deletePhoto(
        @Path("photoId") serverId: Int
    ): Response<GeneralResponse>

    @GET("/protection_plan")
    suspend fun getProtectionPlan(
        @Query("reservation_id") reservationId: Int
    ): Response<RentalProtectionPlanResponse>

    /**
     * Uses the same DELETE-with-body route as cancelReservation, but sends an EvictionRequest body
     * and no moved_out parameter.
     */
    @HTTP(method = "DELETE", path = "/reservations/{id}", hasBody = true)
    suspend fun evictReservation(
        @Path("id") reservationId: Int,
        @Body evictionRequest: EvictionRequest
    ): Response<Reservation>

    /**
     * Response<Unit> discards the body, so only the status and headers carry information.
     */
    @POST("/protection_plan")
    suspend fun subscribeProtectionPlan(
        @Body requestBody: SubscribeQuoteRequest
    ): Response<Unit>

    /**
     * A POST with no body: the reservation id is sent only as a query parameter.
     */
    @Headers("Accept: application/json; v=2")
    @POST("/protection_plan/existing_reservation/quotes")
    suspend fun getExistingReservationQuotes(
        @Query("reservation_id") reservationId: Int
    ): Response<AvailableQuotesResponse>

    @Headers("Accept: application/json; v=2")
    @POST("/protection_plan/quotes")
    suspend fun getProtectionPlanQuotes(
        @Body request: AvailableQuotesRequest
    ): Response<AvailableQuotesResponse>

    @POST("/protection_plan/cancel")
    suspend fun cancelProtectionPlan(
        @Query("reservation_id") reservationId: Int
    ): Response<Unit>

    @POST("/reservations/sales_tax_quote")
    suspend fun getSalesTaxQuote(@Body request: SalesTaxQuoteRequest): Response<SalesTaxQuote>
}

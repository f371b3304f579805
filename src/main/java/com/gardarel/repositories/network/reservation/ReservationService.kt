/*
 * Retrofit interface for reservations and their related data: fetching reservations by ids,
 * listing, host or renter, reading reservation metadata and vehicle types, and changing status
 * through PUT and DELETE calls on /reservations/{id}. It also updates storing and gets protection
 * plan details and quotes. Several calls pin a response version with an Accept header, so calls to
 * the same path can get different shapes.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.models.CancellationRequest
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.dmvitems.DmvItemType
import com.gardarel.repositories.network.reservation_metadatum.ReservationMetadatum
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ReservationService {
    @GET("/reservations/vehicle_types")
    suspend fun getDmvItemTypes(): Response<List<DmvItemType>>

    /**
     * Ids go in one string value of the id parameter, with the v=5 header; the host and renter
     * lookups below send no version.
     */
    @GET("/reservations")
    @Headers("Accept: application/json; v=5")
    suspend fun getReservations(@Query("id") reservationIds: String): Response<List<Reservation>>

    @GET("/reservations")
    @Headers("Accept: application/json; v=5")
    suspend fun getListingReservations(@Query("listing_id") listingIds: String, @Query("status") status: String? = null): Response<List<Reservation>>

    @GET("/reservations")
    suspend fun getReservationsForHost(@Query("host_id") hostId: Int): Response<List<Reservation>>

    @GET("/reservations")
    suspend fun getReservationsForRenter(@Query("user_id") userId: Int): Response<List<Reservation>>

    @GET("/reservation_metadata")
    suspend fun getReservationMetadata(@Query("reservation_id") reservationId: Int): Response<List<ReservationMetadatum>>

    @GET("/reservation_metadata")
    suspend fun getMultipleListingMetadata(
        @Query("reservation_id")
        reservationIdQuery: String): Response<List<ReservationMetadatum>>

    @HTTP(method = "DELETE", path = "/reservations/{id}", hasBody = true)
    suspend fun cancelReservation(@Path("id") reservationId: Int, @Body request: CancellationRequest, @Query ("moved_out") movedOut: Boolean = true): Response<Reservation>

    /**
     * Same DELETE route as cancelReservation, but with an EvictionRequest body and no moved_out
     * parameter.
     */
    @HTTP(method = "DELETE", path = "/reservations/{id}", hasBody = true)
    suspend fun requestEviction(@Path("id") reservationId: Int, @Body request: EvictionRequest): Response<Reservation>

    @Headers("Accept: application/json; v=5")
    @PUT("/reservations/{id}")
    suspend fun updateReservationStatus(@Path("id") reservationId: Int, @Body reservation: UpdateStatusRequest): Response<Reservation>

    /**
     * Same PUT route as updateReservationStatus; only the body type differs.
     */
    @PUT("/reservations/{id}")
    @Headers("Accept: application/json; v=5")
    suspend fun declineReservation(@Path("id") reservationId: Int, @Body request: DeclineRequest): Response<Reservation>

    /**
     * Separate host_end route that asks for version 1 of the response rather than 5.
     */
    @PUT("/reservations/{id}/host_end")
    @Headers("Accept: application/json; v=1")
    suspend fun hostEndReservation(@Path("id") reservationId: Int, @Body request: HostEndRequest): Response<Reservation>

    @POST("/update_storing")
    suspend fun updateReservationStoring(@Body request: UpdateStoringRequest): Response<UpdateStoringResponse>

    @GET("/protection_plan")
    suspend fun getRentalProtectionPlan(@Query("reservation_id") reservationId: Int): Response<RentalProtectionPlanResponse>

    @POST("/protection_plan/quotes")
    suspend fun generateQuotes(@Body request: AvailableQuotesRequest): Response<AvailableQuotesResponse>
}

/*
 * Declares a Retrofit call that fetches a reservation's metadata entries, sending the reservation
 * id as a query parameter and the access token in a header.
 */
package com.gardarel.repositories.network.reservation_metadatum

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

private const val ENDPOINT = "/reservation_metadata"

interface ReservationMetadataService {

    @GET(ENDPOINT)
    suspend fun getReservationMetadata(
        @Query("reservation_id") reservationId: Int,
        @Header("Access-Token") accessToken: String,
    ): Response<List<ReservationMetadatum>>


}

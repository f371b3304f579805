/*
 * Retrofit interface with one suspending POST to /events, sending a listing impressions event as
 * the body and the given secret as the Authorization header.
 */
package app.listing.repository

import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.listing.ListingImpressionsEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ListingImpressionsApi {

    @POST("/events")
    suspend fun postImpression(
        @Body event: ListingImpressionsEvent,
        @Header("Authorization") authSecret: String
    ): Response<GeneralResponse>
}

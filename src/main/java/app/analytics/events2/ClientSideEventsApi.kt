/*
 * Declares two Retrofit calls for client-side events: a GET that lists one user's events, selected
 * by a user_id query parameter, and a PUT that sends an update body for one event by id.
 */
package app.analytics.events2

import com.gardarel.repositories.network.analytics.ClientSideEvent
import com.gardarel.repositories.network.analytics.UpdateClientSideRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The events the server stores for the app to report (push type `client_side_event_added`). */
interface ClientSideEventsApi {
    /**
     * Returns the raw Retrofit Response, so the repository reads its status and body.
     */
    @GET("/client_side_events")
    suspend fun getEvents(@Query("user_id") userId: Int): Response<List<ClientSideEvent>>

    @PUT("/client_side_events/{id}")
    suspend fun updateEvent(@Path("id") id: Int, @Body body: UpdateClientSideRequest): Response<ClientSideEvent>
}

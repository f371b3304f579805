/*
 * Retrofit suspend call that posts a ServerLog body to /clientlogs and expects no response body.
 */
package app.logging

import com.gardarel.repositories.network.logging.ServerLog
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ClientLogApi {
    @POST("/clientlogs")
    suspend fun sendClientLogs(@Body serverLog: ServerLog): Response<Unit>
}

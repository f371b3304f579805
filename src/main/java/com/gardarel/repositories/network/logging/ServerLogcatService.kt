/*
 * Retrofit interface that posts one ServerLog as the request body to /clientlogs and expects an
 * empty response.
 */
package com.gardarel.repositories.network.logging

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ServerLogcatService {
    @POST("/clientlogs")
    suspend fun log(@Body serverLog: ServerLog): Response<Unit>
}

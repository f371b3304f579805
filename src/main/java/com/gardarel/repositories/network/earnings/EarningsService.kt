/*
 * Declares the Retrofit calls for starting and completing a Stripe connection, fetching its
 * dashboard and listing transfers to one user. Each is a suspend call returning a Response, and
 * connectStripeAccount hands back the raw, unparsed body.
 */
package com.gardarel.repositories.network.earnings

import com.gardarel.models.Transfer
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EarningsService {

    @GET("/stripe/oauth")
    suspend fun getStripeUrl(): Response<RedirectResponse>

    @GET("/stripe/dashboard")
    suspend fun getStripeDashboard(): Response<StripeDashboardResponse>

    @POST("/stripe/oauth/connect")
    suspend fun connectStripeAccount(
        @Body requestBody: ConnectStripeRequestBody
    ): Response<ResponseBody>

    @GET("/transfers")
    suspend fun getTransfers(
        @Query("destination_user_id") userId: Int
    ): Response<List<Transfer>>
}

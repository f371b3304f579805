/*
 * Retrofit interface that fetches one user's payments from /payments/, filtered by the user_id
 * query parameter.
 */
package com.gardarel.repositories.network.payments

import com.gardarel.models.Payment
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentsService {
    @GET("/payments/")
    suspend fun getPayments(@Query("user_id") userId: Int): Response<List<Payment>>
}

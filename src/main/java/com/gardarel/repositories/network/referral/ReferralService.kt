package com.gardarel.repositories.network.referral

import com.gardarel.models.Referral
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ReferralService {
    /**
     * Requests response version 2; sendInvites sets no version header.
     */
    @Headers("Accept: application/json; v=2")
    @GET("/invites")
    suspend fun getInvites(@Query("user_id") userId: Int): Response<List<Referral>>

    /**
     * Everything goes in the query string; emails[] repeats once per address, and an empty list
     * sends none.
     */
    @POST("/invites")
    suspend fun sendInvites(
        @Query("user_id") userId: Int,
        @Query("email_invite") isEmailInvite: Boolean = true,
        @Query("emails[]") emails: List<String>,
        @Query("type") type: String = "list"): Response<List<ReferralEmailFeedback>>

    @Headers("Accept: application/json; v=2")
    @GET("/invites/total_bounties")
    suspend fun getTotalReferralBounties(): Response<ReferralBountyPayment>
}

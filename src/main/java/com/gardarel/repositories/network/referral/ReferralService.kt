/*
 * Retrofit interface for referral invites under /invites: listing them in full, by status page or
 * by cursor, sending and resending them, and reading earnings and total bounties. Calls tied to a
 * user pass user_id as a query parameter, while resend puts the invite id in the path instead.
 */
package com.gardarel.repositories.network.referral

import com.gardarel.models.Referral
import com.gardarel.repositories.GeneralResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReferralService {
    /**
     * Asks for version 2 of the response through the Accept header; the paginated, by-status and
     * earnings calls send no version.
     */
    @Headers("Accept: application/json; v=2")
    @GET("/invites")
    suspend fun getInvites(@Query("user_id") userId: Int): Response<List<Referral>>

    /**
     * Each email goes out as a repeated emails[] parameter, and Retrofit leaves a null
     * programVersion out of the URL.
     */
    @POST("/invites")
    suspend fun sendInvites(
        @Query("user_id") userId: Int,
        @Query("email_invite") isEmailInvite: Boolean = true,
        @Query("emails[]") emails: List<String>,
        @Query("type") type: String = "list",
        @Query("program_version") programVersion: String? = null): Response<List<ReferralEmailFeedback>>

    @Headers("Accept: application/json; v=2")
    @GET("/invites/total_bounties")
    suspend fun getTotalReferralBounties(): Response<ReferralBountyPayment>

    /** One page of the user's invites in one status, after the cursor [page]. */
    @GET("/invites/paginated")
    suspend fun getInvitesPaginated(
        @Query("user_id") userId: Int,
        @Query("status") status: String?,
        @Query("per_page") perPage: Int?,
        @Query("page") page: String?): Response<InvitePaginatedResponse>

    @GET("/invites/by_status")
    suspend fun getInvitesByStatus(@Query("user_id") userId: Int, @Query("page") page: Int): Response<ReferralV3InvitesByStatusResponse>

    @GET("/invites/earnings")
    suspend fun getEarnings(@Query("user_id") userId: Int): Response<ReferralEarnings>

    @POST("/invites/{id}/resend")
    suspend fun resendInvite(@Path("id") inviteId: Int): Response<GeneralResponse>
}

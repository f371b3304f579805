/*
 * Wraps the referral service for the signed-in user, passing userSession.getUserId() to the
 * user-scoped endpoints and turning each response into a Resource through toResultWithDefaults.
 * Only the full invite list goes through the CacheManager; the paginated, by-status, earnings,
 * send and resend calls reach the API on every call.
 */
package com.gardarel.repositories.network.referral

import com.gardarel.models.Referral
import com.gardarel.repositories.GeneralResponse
import app.review.Resource
import app.review.UserPreferences
import app.review.toResultWithDefaults
import io.coroutines.cache.core.CacheManager
import io.coroutines.cache.core.CacheStrategy
import java.util.concurrent.TimeUnit

class ReferralRepository(val api: ReferralService, val userSession: UserPreferences, private val cache: CacheManager) {
    suspend fun getInvitesForUser(cacheExpiredImmediately:Boolean): Resource<List<Referral>> {

    // Appending the user id gives each user a separate cache entry, so user 42 reads and writes
    // InvitesForUser42.
    val cacheKey = "InvitesForUser"+userSession.getUserId()
    // Only the time unit is set, so the length of the window comes from the TimeCache defaults.
    val hotCache = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)

    // A persistent cache calls the API directly; cacheExpiredImmediately skips the cached copy.
    val response = cache.asyncCache(
        { api.getInvites(userSession.getUserId()) },
        cacheKey,
        cacheExpiredImmediately,
        hotCache
    )
    return response.toResultWithDefaults()

}

    suspend fun getInvitesPaginated(search: String?, perPage: Int?, page: String?): Resource<InvitePaginatedResponse> =
        api.getInvitesPaginated(userSession.getUserId(), search,perPage, page).toResultWithDefaults()

    suspend fun getInvitesByStatus(page: Int): Resource<ReferralV3InvitesByStatusResponse> =
        api.getInvitesByStatus(userSession.getUserId(), page).toResultWithDefaults()

    internal suspend fun getEarnings(id :Int): Resource<ReferralEarnings> = api.getEarnings(id).toResultWithDefaults()

    suspend fun submitInvites(emails: List<String>): Resource<List<ReferralEmailFeedback>> =
        api
            .sendInvites(userSession.getUserId(), true,  emails, "list")
            .toResultWithDefaults()

    /**
     * This makes the same sendInvites call as submitInvites, and adds programVersion as a fifth
     * argument.
     */
    suspend fun sendReferralEmails(emails: List<String>, programVersion: String): Resource<List<ReferralEmailFeedback>> =
        api.sendInvites(userSession.getUserId(), true, emails, "list", programVersion).toResultWithDefaults()

    suspend fun resendInvite(inviteId: Int): Resource<GeneralResponse> = api.resendInvite(inviteId).toResultWithDefaults()
}

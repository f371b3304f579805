package com.gardarel.repositories.network.referral

import cachestore.CacheRecord
import cachestore.RealmProvider
import cacheutils.CacheValidator
import com.google.gson.reflect.TypeToken
import com.gardarel.models.Referral
import com.gardarel.repositories.GeneralResponse
import app.review.Resource
import app.review.UserPreferences
import common.toResultWithDefaults
import io.coroutines.cache.core.a_2
import io.coroutines.cache.core.b_2
import listings.ListingsViewModel
import earnings.ErrorLogger
import network.ApiResponse
import tracing.logInfo
import java.util.concurrent.TimeUnit

class ReferralRepository(val api: ListingsViewModel, val userSession: UserPreferences, private val cache: b_2) {
    suspend fun getInvitesForUser(cacheExpiredImmediately:Boolean): Resource<List<Referral>> {

    // The key includes the user id, so each user's invites are cached under a separate entry.
    val cacheKey = "InvitesForUser"+userSession.userId
    val hotCache: a_2.a_3 = a_2.a_3(
        TimeUnit.MINUTES
    )

    // When cache.c is true the API is called directly, with no cache read or write here.
    val response: ApiResponse<List<Referral>> = if (cache.c) {
        api.getInvitesForUser(userSession.userId)
    } else {
        // This caller opts out of the cached copy, so the fetch always goes through cache.d.
        if (cacheExpiredImmediately) {
            cache.d(
                { api.getInvitesForUser(userSession.userId) },
                cacheKey,
                false
            )
        } else {

            val json: ApiResponse<List<Referral>?>? = try { //check in cache
                val realm = cache.c()
                // A null from cache.c() throws here, and the catch below turns that into a cache
                // miss.
                realm!!::class.java

                val realmInstance = RealmProvider.getRealm()
                val realmQuery = realmInstance.S(CacheRecord::class.java)
                realmQuery.a(cacheKey)
                val cached = realmQuery.c()
                if (cached != null) {
                    // An entry counts only if its timestamp is within the window set by hotCache.
                    val isValid = CacheValidator.isValid(
                        cached.timestamp,
                        hotCache.a,
                        hotCache.b
                    )

                    if (isValid) {
                        val type =
                            object : TypeToken<ApiResponse<List<Referral>?>?>() {}.type
                        cache.e.deserialize<ApiResponse<List<Referral>?>?>(
                            cached.value,
                            type
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                ErrorLogger.logError(
                    "Exception while reading ",
                    cacheKey,
                    " from CACHE",
                    "CoroutinesCache",
                    e
                )
                // Any read or parse failure is logged and treated like a miss.
                null
            }

            // A missing, expired or unreadable entry falls back to the same cache.d fetch as the
            // immediate-expiry path.
            if (json == null) {
                cache.d(
                    { api.getInvitesForUser(userSession.userId) },
                    cacheKey,
                    false
                )
            } else {
                logInfo("Retrieved ", cacheKey, " from CACHE", "CoroutinesCache")
                // The cast is unchecked under erasure: it only drops the nullable type at compile
                // time.
                json as ApiResponse<List<Referral>>
            }

        }
    }
    return response.toResultWithDefaults()

}

    suspend fun getInvitesPaginated(search: String?, perPage: Int?, page: String?): Resource<InvitePaginatedResponse> =
        api.getInvitesPaginated(userSession.userId, search,perPage, page).toResultWithDefaults()

    suspend fun getInvitesByStatus(page: Int): Resource<ReferralV3InvitesByStatusResponse> =
        api.getInvitesByStatus(userSession.userId, page).toResultWithDefaults()

    suspend fun getEarnings(id :Int): Resource<ReferralEarnings> = api.getEarnings(id).toResultWithDefaults()

    suspend fun submitInvites(emails: ArrayList<Any>?): Resource<GeneralResponse> =
        api
            .submitInvites(userSession.userId, true,  emails, "list")
            .toResultWithDefaults()

    suspend fun resendInvite(inviteId: Int): Resource<GeneralResponse> = api.resendInvite(inviteId).toResultWithDefaults()
}

package com.gardarel.repositories.network.earnings

import android.util.Log
import app.earnings.EarningsApi
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import common.toResultWithDefaults
import com.gardarel.models.TaxableEarnings
import io.coroutines.cache.core.CacheManager
import io.coroutines.cache.core.CacheStrategy
import java.util.concurrent.TimeUnit
import policy.CacheExpiry
import responses.EmptyBody
import storage.CacheRecord

class EarningsRepository(
    private val api: EarningsApi,
    private val session: UserPreferences,
    private val cache: CacheManager
) {

    /**
     * With shouldRefresh true, the stored copy is skipped but the fresh result is still written
     * under the same key. When cache.persistent is true, nothing is read from or written to the
     * cache here.
     */
    suspend fun getStripeUrl(shouldRefresh: Boolean): Resource<RedirectResponse> {
        val outputBlock = suspend {
            api.getStripeOauthRedirect().toResultWithDefaults()
        }

        // The freshness window is counted in minutes. Its length comes from the strategy's
        // duration.
        val cacheStrategy = CacheStrategy.TimeCache(TimeUnit.MINUTES)
        return if (cache.persistent.not()) {
            if(shouldRefresh){
                // The key string must stay identical in the read and in both writes, or the stored
                // copy will never be found.
                cache.fetchAndCache(outputBlock, "StripeConnectRedirectUrl", false)
            } else {
                // Serve the stored copy while it is still inside the time window, otherwise fetch again
                var cached: Resource<RedirectResponse>? = null
                try {
                    val query = cache.realmProvider.getRealm().where(CacheRecord::class.java)
                    query.a("StripeConnectRedirectUrl")
                    val record = query.findFirst()
                    // A record whose timestamp is outside the window is ignored, so the call falls
                    // through to a network fetch.
                    if (record != null && CacheExpiry.isValid(record.timestamp, cacheStrategy.duration, cacheStrategy.unit)) {
                        // The TypeToken subclass keeps the generic Resource<RedirectResponse> type
                        // at runtime, which erasure would otherwise drop, so Gson can rebuild it.
                        val type = GetStripeUrlTypeToken1().type
                        cached = cache.serializer.fromJson(record.data, type) as Resource<RedirectResponse>?
                    }
                } catch (e: Exception) {
                    Log.e("CoroutinesCache", "Exception while reading StripeConnectRedirectUrl from CACHE")
                    e.printStackTrace()
                }
                if (cached != null) {
                    Log.i("CoroutinesCache", "Retrieved StripeConnectRedirectUrl from CACHE")
                    cached
                } else {
                    cache.fetchAndCache(outputBlock, "StripeConnectRedirectUrl", false)
                }
            }
        } else {
            outputBlock()
        }
    }

    /**
     * Only a Success clears the cached user entry. A failed connect leaves the cache as it was.
     */
    suspend fun connectStripe(authorizationCode: String, state: String): Resource<EmptyBody> {
        return api.connectStripe(ConnectStripeRequestBody(authorizationCode, state))
            .toResultWithDefaults().also {
                if (it is Success<*>) {
                    // The key is "Users" plus the session user id, for example "Users42" for id
                    // 42.
                    cache.removeByKey("Users${session.getUserId()}")
                }
            }
    }

    suspend fun getHostTransactionReport(year: Int?, format: String?): Resource<EmptyBody> {
        return api.getHostTransactionReport(year, format).toResultWithDefaults()
    }

    suspend fun getTaxableEarnings(year: Int): Resource<TaxableEarnings> {
        // The user id always comes from the session, never from the caller.
        return api.getTaxableEarningsReport(year, session.getUserId()).toResultWithDefaults()
    }

    suspend fun getTaxableEarningsCsv(year: Int): Resource<EmptyBody> {
        return api.getTaxableEarningsCsvReport(year, session.getUserId()).toResultWithDefaults()
    }

    suspend fun ignoreMissingEarnings(reservationIds: List<Int>): Resource<EmptyBody> {
        val requestBody = IgnoreMissingEarningsRequestBody(reservationIds)
        return api.ignoreMissingEarnings(requestBody).toResultWithDefaults()
    }

    suspend fun getPayoutHistory(
        page: Int,
        startDate: String? = null,
        endDate: String? = null,
        pageSize: Int? = null,
        sortBy: String,
        sortOrder: String,
        statuses: Set<Int>? = null,
        types: Set<Int>? = null
    ): Resource<PayoutHistoryResponse> {
        return api.getPayoutHistory(page, startDate, endDate, pageSize, sortBy, sortOrder, statuses, types).toResultWithDefaults()
    }

}

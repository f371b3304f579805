/*
 * Wraps the EarningsApi calls behind host earnings, payouts, Stripe connection and tax reports,
 * and turns each response into a Resource with toResultWithDefaults. Five reads (Stripe redirect,
 * future earnings, graph data, payout account, Stripe requirements) go through
 * CacheManager.asyncCache. Each of them passes a minutes-based TimeCache and the caller's refresh
 * flag. The other calls go straight to the API. Where the caller passes no user ID, the session
 * supplies it for cache keys and requests. connectStripe is the only method that removes a cache
 * entry, and it does so only after a successful connection.
 */
package com.gardarel.repositories.network.earnings

import app.earnings.EarningsApi
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.toResultWithDefaults
import com.gardarel.models.EarningsGraphData
import com.gardarel.models.FutureEarnings
import com.gardarel.models.PayoutAccount
import com.gardarel.models.TaxableEarnings
import com.gardarel.models.Transfer
import io.coroutines.cache.core.CacheManager
import io.coroutines.cache.core.CacheStrategy
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import org.joda.time.DateTime

class EarningsRepository(
    private val api: EarningsApi,
    private val session: UserPreferences,
    private val cache: CacheManager
) {

    suspend fun getStripeUrl(shouldRefresh: Boolean): Resource<RedirectResponse> {
        // toResultWithDefaults runs inside the cached block here, while the other cached reads
        // apply it to whatever asyncCache returns.
        val outputBlock = suspend {
            api.getStripeOauthRedirect().toResultWithDefaults()
        }

        val cacheStrategy = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        // This cache key is a constant with no user ID in it, unlike the keys of the other cached
        // reads.
        return cache.asyncCache(outputBlock, "StripeConnectRedirectUrl", shouldRefresh, cacheStrategy)
    }

    suspend fun connectStripe(authorizationCode: String, state: String): Resource<ResponseBody> {
        return api.connectStripe(ConnectStripeRequestBody(authorizationCode, state))
            .toResultWithDefaults().also {
                // Only a Success clears the entry stored under "Users" plus the session user ID,
                // so a failed connection leaves the cache as it was. also hands back the same
                // Resource either way.
                if (it is Success<*>) {
                    cache.removeByKey("Users${session.getUserId()}")
                }
            }
    }

    /** The host's upcoming payouts and the balance that can be paid out now. */
    suspend fun getFutureEarnings(userId: Int, forceRefresh: Boolean): Resource<FutureEarnings> =
        cache.asyncCache({ api.getFutureEarnings(userId) }, "FutureEarnings$userId", forceRefresh,
            CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)).toResultWithDefaults()

    /** The session user's earnings per month between [start] and [end]; null leaves a bound out. */
    suspend fun getEarningsGraphData(start: DateTime?, end: DateTime?, forceRefresh: Boolean): Resource<EarningsGraphData> {
        val userId = session.getUserId()
        // The bounds are whole epoch seconds, found by integer division, which drops the
        // milliseconds: 1_700_000_000_750 ms becomes 1_700_000_000. A null bound stays null and
        // goes to the API that way.
        val startSec = start?.millis?.div(1000)
        val endSec = end?.millis?.div(1000)
        // The key holds the user and both bounds, so each range gets its own entry. A null bound
        // prints as "null", as in "EarningsGraph42:null:1700000000".
        return cache.asyncCache({ api.getEarningsGraph(userId, startSec, endSec) }, "EarningsGraph$userId:$startSec:$endSec",
            forceRefresh, CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)).toResultWithDefaults()
    }

    /** The bank account that the session user's payouts go to. */
    suspend fun getPayoutAccount(forceRefresh: Boolean): Resource<PayoutAccount> =
        cache.asyncCache({ api.getPayoutAccount() }, "PayoutAccount${session.getUserId()}", forceRefresh,
            CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)).toResultWithDefaults()

    /** What Stripe still needs from the host (tax information, for example), if anything. */
    suspend fun getStripeUpdateRequirement(userId: Int, forceRefresh: Boolean): Resource<StripeUpdateRequirementResponse> =
        cache.asyncCache({ api.getStripeUpdateRequirements(userId) }, "StripeRequirement$userId", forceRefresh,
            CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)).toResultWithDefaults()

    /** The link to the session user's Stripe dashboard. */
    suspend fun getStripeDashboardUrl(): Resource<StripeDashboardResponse> {
        return api.getStripeDashboard().toResultWithDefaults()
    }

    /** Transfers with the session user as destination_user_id. */
    suspend fun getTransfers(): Resource<List<Transfer>> {
        return api.getTransfers(session.getUserId()).toResultWithDefaults()
    }

    /**
     * Both arguments are forwarded as given, nulls included, and no user ID is sent with this
     * request.
     */
    suspend fun getHostTransactionReport(year: Int?, format: String?): Resource<ResponseBody> {
        return api.getHostTransactionReport(year, format).toResultWithDefaults()
    }

    suspend fun getTaxableEarnings(year: Int): Resource<TaxableEarnings> {
        return api.getTaxableEarningsReport(year, session.getUserId()).toResultWithDefaults()
    }

    suspend fun getTaxableEarningsCsv(year: Int): Resource<ResponseBody> {
        return api.getTaxableEarningsCsvReport(year, session.getUserId()).toResultWithDefaults()
    }

    /**
     * The IDs are sent as given, so an empty list still makes a request.
     */
    suspend fun ignoreMissingEarnings(reservationIds: List<Int>): Resource<ResponseBody> {
        val requestBody = IgnoreMissingEarningsRequestBody(reservationIds)
        return api.ignoreMissingEarnings(requestBody).toResultWithDefaults()
    }

    suspend fun getPayoutHistory(
        userId: Int,
        timeRange: String?,
        searchQuery: String?,
        cursor: String?,
        status: String?,
        listingIds: Set<Int>?,
        reservationIds: Set<Int>?
    ): Resource<PayoutHistoryResponse> {
        // The fourth API argument is always null from here. Null listing or reservation sets
        // become empty sets, so the API never receives null for them.
        return api.getPayoutHistory(userId, timeRange, searchQuery, null, cursor, status, listingIds.orEmpty(), reservationIds.orEmpty()).toResultWithDefaults()
    }

}

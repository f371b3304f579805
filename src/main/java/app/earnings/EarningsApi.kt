/*
 * Declares the earnings, payout, transfer, report and Stripe HTTP endpoints as Retrofit suspend
 * calls. Each call returns the raw Response, so callers check status and body themselves. The
 * package's fetchers reach these calls through EarningsRepository.api and convert the result with
 * toResultWithDefaults. JSON endpoints map to typed models, while the report and action endpoints
 * return an untyped ResponseBody.
 */
package app.earnings

import com.gardarel.models.EarningsGraphData
import com.gardarel.models.FutureEarnings
import com.gardarel.models.PayoutAccount
import com.gardarel.models.TaxableEarnings
import com.gardarel.models.Transfer
import com.gardarel.repositories.network.earnings.ConnectStripeRequestBody
import com.gardarel.repositories.network.earnings.IgnoreMissingEarningsRequestBody
import com.gardarel.repositories.network.earnings.PayoutHistoryResponse
import com.gardarel.repositories.network.earnings.RedirectResponse
import com.gardarel.repositories.network.earnings.StripeDashboardResponse
import com.gardarel.repositories.network.earnings.StripeUpdateRequirementResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EarningsApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for start or end
     * requests an open-ended range.
     */
    @GET("/user/{user_id}/earnings")
    suspend fun getEarningsGraph(
        @Path("user_id") userId: Int,
        @Query("start") startUnixSec: Long?,
        @Query("end") endUnixSec: Long?,
    ): Response<EarningsGraphData>

    @GET("/transfers")
    suspend fun getTransfers(
        @Query("destination_user_id") userId: Int,
    ): Response<List<Transfer>>

    @GET("/transfer/taxable_earnings_report")
    suspend fun getTaxableEarningsReport(
        @Query("year") year: Int,
        @Query("user_id") userId: Int,
    ): Response<TaxableEarnings>

    /**
     * Both filters are nullable, and the one passed as null is not sent.
     */
    @GET("/transfer/host_transaction_report")
    suspend fun getHostTransactionReport(
        @Query("year") year: Int?,
        @Query("time_period") timePeriod: String?,
    ): Response<ResponseBody>

    /**
     * Returns the CSV as a raw ResponseBody for the caller to read, with no model parsing.
     */
    @GET("/transfer/taxable_earnings_csv_report")
    suspend fun getTaxableEarningsCsvReport(
        @Query("year") year: Int,
        @Query("user_id") userId: Int,
    ): Response<ResponseBody>

    /**
     * Only the status matters to callers, since the body stays untyped.
     */
    @PATCH("/reservations/ignore_missed_earnings")
    suspend fun ignoreMissingEarnings(
        @Body body: IgnoreMissingEarningsRequestBody,
    ): Response<ResponseBody>

    @POST("/stripe/oauth/connect")
    suspend fun connectStripe(
        @Body requestBody: ConnectStripeRequestBody
    ): Response<ResponseBody>
    @GET("/stripe/dashboard")
    suspend fun getStripeDashboard(): Response<StripeDashboardResponse>
    /**
     * Sends an Accept header with the v=2 media-type parameter for this request only.
     */
    @GET("/stripe/user_payout_account")
    @Headers("Accept: application/json; v=2")
    suspend fun getPayoutAccount(): Response<PayoutAccount>
    @GET("/user/{user_id}/future_earnings")
    suspend fun getFutureEarnings(
        @Path("user_id") userId: Int,
    ): Response<FutureEarnings>
    @GET("/stripe/oauth")
    suspend fun getStripeOauthRedirect(): Response<RedirectResponse>
    /**
     * Each element of a set becomes its own repeated listing_ids[] or reservation_ids[] parameter,
     * and an empty set adds none. Null scalar filters are left out, and cursor with page_size
     * drives paging.
     */
    @GET("/transactions")
    suspend fun getPayoutHistory(
        @Query("user_id") userId: Int,
        @Query("time_range") payoutTimeRangeValue: String?,
        @Query("search_value") searchQuery: String?,
        @Query("page_size") pageSize: Int?,
        @Query("cursor") cursor: String?,
        @Query("status") status: String?,
        @Query("listing_ids[]") listingIds: Set<Int>,
        @Query("reservation_ids[]") reservationIds: Set<Int>,
    ): Response<PayoutHistoryResponse>
    /**
     * The query key is spelled UserId, unlike the user_id used by the other endpoints.
     */
    @GET("/payments/notifications")
    suspend fun getStripeUpdateRequirements(
        @Query("UserId") userId: Int
    ): Response<StripeUpdateRequirementResponse>
}

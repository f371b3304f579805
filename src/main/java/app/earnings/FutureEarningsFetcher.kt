/*
 * Fetches future earnings for the given user id, converted with defaults.
 */
package app.earnings

import app.review.toResultWithDefaults
import com.gardarel.repositories.network.earnings.EarningsRepository

suspend fun FutureEarningsFetcher(
    api: EarningsRepository,
    userId: Int
) = api.api.getFutureEarnings(userId).toResultWithDefaults()

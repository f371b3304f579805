/*
 * Fetches the current payout account and wraps the response with defaults.
 */
package app.earnings

import app.review.toResultWithDefaults
import com.gardarel.repositories.network.earnings.EarningsRepository

suspend fun payoutAccountFetcher(api: EarningsRepository) =
    api.api.getPayoutAccount().toResultWithDefaults()

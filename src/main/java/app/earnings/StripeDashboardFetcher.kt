/*
 * Fetches the Stripe dashboard response and wraps it with defaults.
 */
package app.earnings

import app.review.toResultWithDefaults
import com.gardarel.repositories.network.earnings.EarningsRepository

suspend fun StripeDashboardFetcher(
    api: EarningsRepository
) = api.api.getStripeDashboard().toResultWithDefaults()

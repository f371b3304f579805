/*
 * Fetches the Stripe update requirements for the given user id, wrapped with defaults.
 */
package app.earnings

import app.review.toResultWithDefaults
import com.gardarel.repositories.network.earnings.EarningsRepository

suspend fun StripeRequirementFetcher(
    api: EarningsRepository,
    userId: Int
) = api.api.getStripeUpdateRequirements(userId).toResultWithDefaults()

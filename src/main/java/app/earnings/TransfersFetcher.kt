/*
 * Fetches transfers whose destination is the session's current user, wrapped with defaults.
 */
package app.earnings

import app.review.toResultWithDefaults
import com.gardarel.repositories.network.earnings.EarningsRepository

suspend fun TransfersFetcher(api: EarningsRepository) =
    api.api.getTransfers(
        api.session.getUserId()
    ).toResultWithDefaults()

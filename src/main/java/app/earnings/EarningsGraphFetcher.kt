/*
 * Fetches the earnings graph for the session's user over an optional start and end window.
 */
package app.earnings

import app.review.toResultWithDefaults
import com.gardarel.repositories.network.earnings.EarningsRepository

suspend fun EarningsGraphFetcher(
    api: EarningsRepository,
    startSec: Long?,
    endSec: Long?
) = api.api.getEarningsGraph(api.session.getUserId(), startSec, endSec).toResultWithDefaults()

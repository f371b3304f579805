/*
 * Suspendable callable that, when invoked, fetches one listing's fee info through the repository's
 * contentUpdater, passing the stored listing id and optional prorateFrom.
 */
package com.gardarel.repositories.network.fee

import retrofit2.Response

private class FeeRepositoryGetFeesResponse1(
    private val `feeRepository`: FeeRepository,
    private val `listingId`: Int,
    private val `prorateFrom`: String?
) : suspend () -> Response<FeeInfo?>? {
    override suspend fun invoke(): Response<FeeInfo?>? {
        return feeRepository.contentUpdater.fetchFee(listingId, prorateFrom)
    }
}

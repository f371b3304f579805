/*
 * Turns a payout history resource into the upcoming and unresolved payout counts and publishes
 * them as a PayoutSummary on the given LiveData.
 */
package com.gardarel.earnings.transactions

import androidx.lifecycle.MutableLiveData
import com.gardarel.repositories.network.earnings.PayoutHistoryResponse
import app.review.Resource
import app.review.Success

/** Posts the payout counts of a successful payout history response. */
class PayoutHistoryMapper(
    private val summaryLiveData: MutableLiveData<TransactionsViewModel.PayoutSummary>,
) : (Resource<PayoutHistoryResponse>) -> Unit {
  override fun invoke(resource: Resource<PayoutHistoryResponse>) {
    // Any non-success resource returns without posting, so observers keep the last summary they
    // saw.
    if (resource is Success) {
      with(resource.data) {
        // MutableLiveData.setValue must run on the main thread, so this callback has to be invoked
        // there.
        summaryLiveData.value =
            TransactionsViewModel.PayoutSummary(
                upcomingPayoutsCount = upcomingPayoutCount,
                unresolvedPayoutsCount = unresolvedPayoutCount,
            )
      }
    }
  }
}

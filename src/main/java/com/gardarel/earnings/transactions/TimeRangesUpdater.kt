/*
 * Publishes the selectable payout time ranges from a successful payout history response to the
 * given LiveData; any other resource is ignored.
 */
package com.gardarel.earnings.transactions

import androidx.lifecycle.MutableLiveData
import com.gardarel.repositories.network.earnings.PayoutHistoryResponse
import com.gardarel.repositories.network.earnings.PayoutTimeRange
import app.review.Resource
import app.review.Success

class TimeRangesUpdater(private val rangesLiveData: MutableLiveData<List<PayoutTimeRange>>) :
    (Resource<PayoutHistoryResponse>) -> Unit {
  override fun invoke(resource: Resource<PayoutHistoryResponse>) {
    if (resource is Success) {
      val ranges = resource.data.selectableTimeRanges
      // setValue on MutableLiveData must run on the main thread, so invoke this callback there.
      rangesLiveData.value = ranges
    }
  }
}

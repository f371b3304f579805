/*
 * Sends Loading on the Stripe refresh trigger, then fetches payouts for the given time-window ids
 * in a view model coroutine.
 */
package earnings

import androidx.lifecycle.viewModelScope
import app.review.Loading
import app.review.Resource
import kotlinx.coroutines.launch

private class TimeWindowIdsHandler(private val viewModel:EarningsViewModel) :
  (List<Int>) -> Unit {
  
  override fun invoke(timeWindowIds:List<Int>) {
    // Loading is sent synchronously, before the coroutine is launched.
    viewModel.stripeRefreshTrigger.send(Loading())
    
    viewModel.viewModelScope.launch() {
      
      val result: Resource<List<Payout>?> =
        viewModel.earningsRepository
          .fetchPayouts(timeWindowIds)
      
      // The graph reload is called before the fetch result is sent.
      viewModel.loadEarningsGraph(true)
      viewModel.stripeRefreshTrigger.send(result)
    }
  }
}

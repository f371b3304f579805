/*
 * Suspending callable that asks the earnings repository to connect a Stripe account using the
 * given account id and redirect URL. It publishes the Resource on the view model's refresh
 * trigger, then logs an ErrorResource or emits a success banner with the localized message for a
 * Success.
 */
package earnings

import app.factory.setupViewModel
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import com.gardarel.js.R
import okhttp3.ResponseBody

internal class ConnectStripeAccountSuspendLambda(
  private val viewModel:EarningsViewModel,
  private val accountId:String,
  private val redirectUrl:String,
) : suspend () -> Unit {
  
  override suspend fun invoke() {
    viewModel.refreshTrigger.setupViewModel()
    val result: Resource<ResponseBody> =
      viewModel.earningsRepository.connectStripe(
        accountId,
        redirectUrl
      )
    // The result is published before branching, so observers of the trigger see every outcome.
    viewModel.refreshTrigger.value = result
    // Any other Resource subtype only updates the trigger, with no log or banner.
    if (result is ErrorResource) {
      viewModel.logger.logError("Error while connecting stripe account for ${viewModel.sessionManager.getPendingCount()}: ${result.message}")
    } else if (result is Success) {
      viewModel.uiActions.value =
        EarningsViewModel.UiAction.ShowSuccessBanner(
          viewModel.resources.getString(R.string.successful_bank_connection_message),
        )
    }
  }
}

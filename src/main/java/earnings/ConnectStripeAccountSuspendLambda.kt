package earnings

import app.factory.setupViewModel
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import com.gardarel.js.R

internal class ConnectStripeAccountSuspendLambda(
  private val viewModel:EarningsViewModel,
  private val accountId:String,
  private val redirectUrl:String,
) : suspend () -> Unit {
  
  override suspend fun invoke() {
    // Runs before the repository call, so refreshTrigger is prepared when the result is sent.
    setupViewModel(viewModel.refreshTrigger)
    val result: Resource<String?> =
      viewModel.earningsRepository.connectStripeAccount(
        accountId,
        redirectUrl
      )
    // Every result, error or success, goes to refreshTrigger before any logging or banner.
    viewModel.refreshTrigger.send(result)
    // Only ErrorResource logs and only Success shows a banner; any other Resource type does
    // neither.
    if (result is ErrorResource) {
      viewModel.logger.error("Error while connecting stripe account for ${viewModel.sessionManager.getUserId()}: ${result.message}")
    } else if (result is Success) {
      viewModel.actions.send(
        EarningsViewModel.UiAction.ShowSuccessBanner(
          viewModel.resources.getString(R.string.successful_bank_connection_message),
        )
      )
    }
  }
}

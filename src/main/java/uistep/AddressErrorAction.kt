/*
 * Turns an address search failure into a NetworkError output carrying the failure's throwable,
 * leaving state unchanged.
 */
package uistep

import com.squareup.workflow1.WorkflowAction
import search.AddressSearch

internal class AddressErrorAction(
  private val event: AddressSearch.Event
) : (WorkflowAction<Any?, UiState, EarningsReport.NetworkResult>.Updater) -> Unit {

  override fun invoke(
    scope: WorkflowAction<Any?, UiState, EarningsReport.NetworkResult>.Updater
  ) {
    // The event must be a Failure; the cast throws for any other event.
    scope.setOutput(
      EarningsReport.NetworkResult.NetworkError(
        message = "Failed to get address suggestions.",
        cause = (event as AddressSearch.Event.Failure).throwable
      )
    )
  }
}

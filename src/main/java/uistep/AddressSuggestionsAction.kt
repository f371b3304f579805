/*
 * Applies one address search event. Suggestions are copied into the matching address component's
 * attributes in the loaded state. A failure is handed to AddressErrorAction, which emits an error
 * output instead.
 */
package uistep

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import search.AddressSearch

internal class AddressSuggestionsAction(
  private val event: AddressSearch.Event,
  private val state: UiState,
  private val renderProps: EarningsReport,
  private val component: UiComponent.InputAddress
) : (WorkflowAction<Any?, UiState, EarningsReport.NetworkResult>.Updater) -> Unit {

  override fun invoke(
    scope: WorkflowAction<Any?, UiState, EarningsReport.NetworkResult>.Updater
  ) {
    when (event) {
      is AddressSearch.Event.Suggestions -> {
        // Only the Suggestions branch needs Loaded state, so only it casts.
        val loaded = state as UiState.Loaded
        val attributes = component.e
        // Copies the address component with the new suggestions in its attributes.
        val address = UiComponent.InputAddress.O(
          component,
          if (attributes != null) {
            // With null attributes the copy also gets null attributes, so the new suggestions are
            // not stored.
            UiComponent.InputAddress.Attributes.g(
              attributes, null, null, null, null, null, null, event.suggestions, null, null, 32505855
            )
          } else {
            null
          }
        )
        address.Q(component)
        val updatedAddress = address.S(null)
        // Both the original component and its rebuilt copy are passed to withAddress.
        scope.state = loaded.copy(
          components = with(renderProps) {
            loaded.components.withAddress(
              component = component,
              address = updatedAddress
            )
          }
        )
      }
      is AddressSearch.Event.Failure -> {
        // Runs the error action on this same updater, so its output is set within the current
        // action.
        AddressErrorAction(event).invoke(scope)
      }
    }
  }
}

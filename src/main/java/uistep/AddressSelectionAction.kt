/*
 * Replaces the address component in the loaded state with the address found for a chosen
 * suggestion.
 */
package uistep

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import components.AddressComponent

internal class AddressSelectionAction(
  private val state: UiState,
  private val renderProps: EarningsReport,
  private val component: UiComponent,
  private val suggestion: String
) : (WorkflowAction<Any?, UiState, EarningsReport.NetworkResult>.Updater) -> Unit {

  override fun invoke(scope: WorkflowAction<Any?, UiState, EarningsReport.NetworkResult>.Updater) {
    // Requires Loaded state; any other state fails the cast.
    val loaded = state as UiState.Loaded
    scope.state = loaded.copy(
      components = with(renderProps) {
        // withAddress is resolved inside the renderProps scope, and the component must be an
        // AddressComponent.
        loaded.components.withAddress(
          component = component,
          address = (component as AddressComponent).findAddress(selectedValue = suggestion)
        )
      }
    )
  }
}

/*
 * Maps new text from the address field to a workflow action that updates the address component,
 * using the text as the selected value.
 */
package uistep

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

internal class AddressQueryChangedAction(
  private val renderProps: EarningsReport,
  private val state: UiState,
  private val component: UiComponent
) : (String) -> WorkflowAction<Any?, UiState, EarningsReport.NetworkResult> {

  /**
   * Each call builds a fresh action, but the state it uses is the one captured when this object
   * was created.
   */
  override operator fun invoke(newText: String): WorkflowAction<Any?, UiState, EarningsReport.NetworkResult> =
    renderProps.action(update = AddressSelectionAction(state, renderProps, component,
            newText))
}

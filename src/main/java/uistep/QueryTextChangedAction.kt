/*
 * Maps new query text to a workflow action running TextUpdateAction with the state, render props
 * and component captured at construction.
 */
package uistep

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

internal class QueryTextChangedAction(
  val renderProps: EarningsReport,
  val state: UiState,
  val component: UiComponent
) : (String) -> WorkflowAction<Any?, UiState, EarningsReport.NetworkResult> {

  override operator fun invoke(newText: String): WorkflowAction<Any?, UiState, EarningsReport.NetworkResult> =
    renderProps.action(update = TextUpdateAction(state, renderProps, component, newText))
}

/*
 * Callback that forwards the view model's context, the workflow context named store and the flow
 * state named reducer to FlowLauncher.launch.
 */
package app.selfie

import app.workflow.ActionSink

internal class StartFlowLambda(
    private val store: ActionSink<
        HomepageViewModel.SelfieFlowState,
        SelfieState,
        HomepageViewModel.SelfieFlowAction,
        Any
    >.WorkflowContext,
    private val reducer: HomepageViewModel.SelfieFlowState,
    private val state: HomepageViewModel
) : () -> Unit {
    override fun invoke() {
        FlowLauncher.launch(state.context, store, reducer)
    }
}

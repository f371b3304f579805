/*
 * Callback that passes the view model's context, the workflow context named store and the flow
 * state named reducer to FlowLauncher.launch on each invocation.
 */
package app.selfie

import app.workflow.ActionSink

internal class LaunchFlowOnceLambda(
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

/*
 * Action body that sets SelfieFlowAction.Cancel as the flow output without changing state;
 * DispatchRetryLambda sends it through the workflow action sink.
 */
package app.selfie

import app.workflow.ActionBuilder.ActionScope
import app.selfie.HomepageViewModel.SelfieFlowAction

internal object DispatchSelfieLambda :
    (ActionScope<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>) -> Unit {
    override fun invoke(
        action: ActionScope<HomepageViewModel.SelfieFlowState, SelfieState,
            HomepageViewModel.SelfieFlowAction>
    ) {
        action.setOutput(SelfieFlowAction.Cancel)
    }
}

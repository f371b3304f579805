/*
 * Action body that sets SelfieFlowAction.Success as the flow output without changing state;
 * DispatchRestartLambda sends it through the action sink.
 */
package app.selfie

import app.selfie.HomepageViewModel.SelfieFlowAction
import app.workflow.ActionBuilder.ActionScope

internal object DispatchSuccessLambda :
    (ActionScope<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>) -> Unit {
    override fun invoke(
        action: ActionScope<HomepageViewModel.SelfieFlowState, SelfieState,
            HomepageViewModel.SelfieFlowAction>
    ) {
        action.setOutput(SelfieFlowAction.Success)
    }
}

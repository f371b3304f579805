/*
 * Action body that sets SelfieFlowAction.Dismiss as the output without changing state;
 * MapStateLambda builds it for each Event.Dismissed from the capture flow.
 */
package app.selfie

import app.selfie.HomepageViewModel.SelfieFlowAction
import app.workflow.ActionBuilder.ActionScope

internal object DispatchDismissLambda :
    (ActionScope<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>) -> Unit {
    override fun invoke(
        action: ActionScope<HomepageViewModel.SelfieFlowState, SelfieState,
            HomepageViewModel.SelfieFlowAction>
    ) {
        action.setOutput(SelfieFlowAction.Dismiss)
    }
}

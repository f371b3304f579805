/*
 * Action body that overwrites whatever state is current with SelfieCameraState(false, false) and
 * sets no output; DispatchResetLambda sends it through the workflow action sink.
 */
package app.selfie

import app.selfie.SelfieState.SelfieCameraState
import app.workflow.ActionBuilder.ActionScope

internal object ResetStateLambda :
    (ActionScope<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>) -> Unit {
    override fun invoke(
        action: ActionScope<HomepageViewModel.SelfieFlowState, SelfieState,
            HomepageViewModel.SelfieFlowAction>
    ) {
        action.state = SelfieCameraState(
            false,
            false
        )
    }
}

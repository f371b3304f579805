/*
 * Sets the action state from an EmailShareData output, always derived from the capture state given
 * at construction rather than the scope's current state; no flow output is emitted.
 */
package app.selfie

import app.selfie.CameraWorkflow.EmailShareData
import app.selfie.SelfieState.SelfieCaptureState
import app.workflow.ActionBuilder.ActionScope

internal class ReduceOutputLambda(
    private val output: EmailShareData,
    private val store: HomepageViewModel,
    private val state: SelfieCaptureState,
    private val previous: HomepageViewModel.SelfieFlowState
) : (ActionScope<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>) -> Unit {
    override fun invoke(
        action: ActionScope<HomepageViewModel.SelfieFlowState, SelfieState,
            HomepageViewModel.SelfieFlowAction>
    ) {
        // Completed delegates to advanceState with the result; Cleared sets isOpen false; Failed
        // stores the error in errorRecovery.
        when (val event = output) {
            is EmailShareData.Completed -> action.state = store.advanceState(state, previous, event.result)
            is EmailShareData.Cleared -> action.state = state.copy(isOpen = false)
            is EmailShareData.Failed -> action.state = state.copy(errorRecovery = event.error)
        }
    }
}

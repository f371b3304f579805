/*
 * Deletes the files behind the current state's images and then resets to a SelfieCameraState with
 * requested and denied false; the deletion comes first because the reset drops the state that
 * lists them.
 */
package app.selfie

import app.workflow.ActionBuilder

object ClearCaptureAction : (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    deleteCaptureFiles(scope.state)
    scope.state = SelfieState.SelfieCameraState(
      requested = false,
      denied = false
    )
  }
}

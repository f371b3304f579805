/*
 * Run for CameraException.ResetCapture, with the same steps as ClearCaptureAction: delete the
 * current state's image files first, then replace that state with a SelfieCameraState whose
 * requested and denied flags are false.
 */
package app.selfie

import app.workflow.ActionBuilder

object ResetCaptureStateAction :
  (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    deleteCaptureFiles(scope.state)
    scope.state = SelfieState.SelfieCameraState(
      requested = false,
      denied = false
    )
  }
}

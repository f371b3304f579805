/*
 * Emitted by CameraErrorHandler for CameraException.NoCameraFound: it leaves the state unchanged
 * and sends a CameraError output carrying a fixed message that says no camera met the selfie
 * flow's requirements.
 */
package app.selfie

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

object NoSelfieCameraAction : (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    scope.send(
      HomepageViewModel.SelfieFlowAction.CameraError(
        InternalErrorInfo.CameraErrorInfo("Unable to find a camera that satisfies the requirements for the selfie flow.")
      )
    )
  }
}

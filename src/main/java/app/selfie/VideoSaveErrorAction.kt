/*
 * Emitted by CameraErrorHandler for CameraException.VideoSaveError: it keeps the current state and
 * sends a CameraError output whose fixed message says the video capture could not be saved.
 */
package app.selfie

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

object VideoSaveErrorAction :
  (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    scope.send(
      HomepageViewModel.SelfieFlowAction.CameraError(
        InternalErrorInfo.CameraErrorInfo(
          "Unable to save video capture to device."
        )
      )
    )
  }
}

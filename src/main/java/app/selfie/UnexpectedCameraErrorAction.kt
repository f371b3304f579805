/*
 * Reports a Throwable that is not a CameraException as a CameraError output whose message carries
 * the error's canonical class name, leaving the state unchanged.
 */
package app.selfie

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

class UnexpectedCameraErrorAction(
  val error: Throwable
) : (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    // canonicalName is null for anonymous and local classes, and the string template then prints
    // the word null.
    scope.send(
      HomepageViewModel.SelfieFlowAction.CameraError(
        InternalErrorInfo.CameraErrorInfo(
          "Unexpected camera error with type ${error::class.java.canonicalName}"
        )
      )
    )
  }
}

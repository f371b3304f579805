/*
 * Handles the image path from a manual capture. The path is wrapped as a MANUAL image for the
 * direction fixed at construction, and the state is replaced with what selfieResult computes from
 * that capture.
 */
package app.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Wraps a manually captured image path in a [SelfieCapture.SelfieImage] and sends an action
 * that sets the state the workflow computes from it.
 */
internal class SelfiePathAction(
  private val direction: SelfieCapture.SelfieDirection,
  private val context: StatefulWorkflow<SelfieFlowState, SelfieState, SelfieFlowAction, Any>.RenderContext,
  private val workflow: HomepageViewModel,
  private val captureState: SelfieState.SelfieCaptureState,
  private val flowState: SelfieFlowState,
) : Function1<String, Unit> {
  public override fun invoke(absolutePath: String) {
    val imageCapture = SelfieCapture.SelfieImage(
        absoluteFilePath = absolutePath,
        captureMethod = CaptureMethod.MANUAL,
        direction = direction,
    )
    // The action runs later, when the sink delivers it. It uses the capture state and flow state
    // captured here, not whatever state is current at that time.
    val homepageViewModel = workflow
    val selfieCaptureState = captureState
    val selfieFlowState = flowState
    context.actionSink.send(homepageViewModel.action {
          state = homepageViewModel.selfieResult(
              captureState = selfieCaptureState,
              state = selfieFlowState,
              capture = imageCapture,
          )
        })
  }
}

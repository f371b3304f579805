/*
 * Receives the absolute path of a saved capture, packs it with the camera direction into a
 * SelfieImage, and emits a SaveSideResultAction built against the view model so the state records
 * that image. Two sides are held: side is the image's camera direction, side2 the flow side passed
 * on to the save.
 */
package app.selfie

import app.workflow.ActionFactory
import app.workflow.ActionSink

class SideFileSavedCallback(
  val side: SelfieCapture.SelfieDirection,
  val scope: ActionSink<
    HomepageViewModel.SelfieFlowState,
    SelfieState,
    HomepageViewModel.SelfieFlowAction,
    Any
  >.WorkflowContext,
  val store: HomepageViewModel,
  val countdown: SelfieState.Capturing,
  val side2: HomepageViewModel.SelfieFlowState
) : (String) -> Unit {
  override fun invoke(absolutePath: String) {
    val fileInfo = SelfieCapture.SelfieImage(absolutePath, 2, side)
    scope.sink()
      .emit(
        ActionFactory.create(
          store,
          SaveSideResultAction(store, countdown, side2, fileInfo)
        )
      )
  }
}

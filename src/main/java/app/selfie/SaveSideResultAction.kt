/*
 * Replaces the state with what HomepageViewModel.saveSideResult builds from the view model, the
 * Capturing state, the flow side and the saved image; SideFileSavedCallback emits this once it
 * receives a saved file's path.
 */
package app.selfie

import app.workflow.ActionBuilder

class SaveSideResultAction(
  val store: HomepageViewModel,
  val countdown: SelfieState.Capturing,
  val side: HomepageViewModel.SelfieFlowState,
  val fileInfo: SelfieCapture.SelfieImage
) : (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    scope.state = HomepageViewModel.saveSideResult(
      store,
      countdown,
      side,
      fileInfo
    )
  }
}

/*
 * Moves the flow to a Review state built from the photo's bitmap and the stored countdown's
 * secondsLeft and sideIndex; any other event leaves the state unchanged.
 */
package app.selfie

import app.workflow.ActionBuilder

class CaptureResultAction(
  val output: ListingDetailEvent,
  val countdown: SelfieState.Countdown
) : (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    // Copying the property to a local lets the is-check below smart-cast it.
    val output = output
    if (output is ListingDetailEvent.Photo) {
      scope.state = SelfieState.Review(
        output.bitmap,
        countdown.secondsLeft,
        countdown.sideIndex,
        17
      )
    }
  }
}

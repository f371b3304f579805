/*
 * Maps a capture output event to a CaptureResultAction built against the view model, carrying the
 * Countdown state this handler was given.
 */
package app.selfie

import app.workflow.ActionFactory

class CaptureOutputHandler(
  val store: HomepageViewModel,
  val countdown: SelfieState.Countdown
) : (ListingDetailEvent) -> Any {
  override fun invoke(output: ListingDetailEvent): Any {
    val action = CaptureResultAction(output, countdown)
    return ActionFactory.create(store, action)
  }
}

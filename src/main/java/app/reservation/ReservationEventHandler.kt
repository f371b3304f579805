/*
 * Turns each view-model event into an action on the reservation activity. A review prompt opens a
 * dialog and a banner event shows a banner. GoBack runs the activity's back handling and Finish
 * closes it.
 */
package app.reservation

import app.banner.showBanner
import app.reservation.ReservationViewModel.ViewModelEvent
import com.gardarel.listings.reservation.ReservationActivity
import reviewprompt.RequestReviewDialogFragment
import reviewprompt.ReviewRequestViewModel

class ReservationEventHandler(
    private val activity: ReservationActivity,
) : (ViewModelEvent) -> Unit {
    override fun invoke(event: ViewModelEvent) {
    when (event) {
      is ViewModelEvent.PromptToRequestReviewFromRenter -> {
        // Builds a fresh review-request view model from the event's bundle and listener, plus the
        // activity's resources and review repository; the event's listener is passed on as the
        // submission listener.
        val dialogFragment = RequestReviewDialogFragment(
          viewModel = ReviewRequestViewModel(
            resources = activity.resources,
            data = event.dataBundle,
            reviewRepository = activity.reviewRepository,
            reviewSubmissionResourceListener = event.requestResourceListener
          )
        )
        // The tag names this dialog fragment within the activity's fragment manager.
        dialogFragment.show(activity.supportFragmentManager, "requestReviewDialog")

      }
      is ViewModelEvent.ShowReviewRequestSentBanner -> {
        activity.showBanner(event.bannerData)
      }
      ViewModelEvent.GoBack -> activity.onBackPressed()
      ViewModelEvent.Finish -> activity.finish()
    }

  }
}

/*
 * Receives the outcome of a review request. On Success only, it posts a
 * ShowReviewRequestSentBanner event to the view model, which ReservationEventHandler then shows as
 * a banner.
 */
package app.reservation

import app.banner.BannerState
import app.banner.NeighborBannerData
import app.review.Resource
import app.review.Success
import com.gardarel.js.R
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.repositories.network.review.ReviewRequestPromptResponse

class ReviewRequestListener(
    private val viewModel: ReservationViewModel,
    private val dataBundle: ReservationDataBundle,
) : (Resource<ReviewRequestPromptResponse>) -> Unit {
    override fun invoke(resource: Resource<ReviewRequestPromptResponse>) {
    // Any result other than Success is ignored, so no banner appears.
    if (resource is Success) {
      // the review request went through, show a confirmation banner
      val message = viewModel.resources.getString(
          R.string.request_sent_we_ll_notify_when_x_submits_review,
        dataBundle.renter.firstName
      )
      // The banner title is the request-sent string filled with the renter's first name. It uses a
      // BannerIconState built with no arguments and a duration of 25 in the banner's own units.
      viewModel.events.value = ReservationViewModel.ViewModelEvent.ShowReviewRequestSentBanner(
        bannerData = NeighborBannerData(
          title = message,
          graphics = BannerState.BannerIconState(),
          duration = 25
        )
      )
    }
  }
}

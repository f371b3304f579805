package app.listingdetail

import app.analytics.AnalyticsEvent
import com.gardarel.listings.preview.details.ListingDetailViewModel

/**
 * Records a ListingDetail RESET action through the view model's analytics tracker, passing false.
 * It changes no state in the view model.
 */
internal class ResetStateLambda(
    private val viewModel: ListingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsTracker.trackAction(AnalyticsEvent.ListingDetail.RESET, false)
    }
}

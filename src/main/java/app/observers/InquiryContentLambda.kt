/*
 * Holds the activity, factory, nav controller and data bundle that RenterInquiryActivity.showFaq
 * needs. Invoking it renders the FAQ screen from those stored values without changing them.
 */
package app.observers

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.booking.SpaceAvailabilityViewModel
import app.links.InquiryDataBundle
import com.gardarel.rentals.inquiry.RenterInquiryActivity

class InquiryContentLambda(
    val activity: RenterInquiryActivity,
    val factory: SpaceAvailabilityViewModel.Factory,
    val repository: NavHostController,
    val dataBundle: InquiryDataBundle,
) {
    @Composable
    operator fun invoke() {
        RenterInquiryActivity.showFaq(activity, factory, repository, dataBundle)
    }
}

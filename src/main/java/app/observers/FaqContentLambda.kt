/*
 * Holds the activity, factory, listing id, nav controller and bundle callback for
 * RenterInquiryActivity.showInitialInquiry. Invoking it renders that first inquiry screen using
 * these stored values.
 */
package app.observers

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.inquiry.ListingDetailViewModel
import app.links.InquiryDataBundle
import com.gardarel.rentals.inquiry.RenterInquiryActivity

class FaqContentLambda(
    val activity: RenterInquiryActivity,
    val factory: ListingDetailViewModel.Factory,
    val listingId: Int,
    val repository: NavHostController,
    val options: (InquiryDataBundle) -> Unit,
) {
    @Composable
    operator fun invoke() {
        RenterInquiryActivity.showInitialInquiry(
            activity,
            factory,
            listingId,
            repository,
            options,
        )
    }
}

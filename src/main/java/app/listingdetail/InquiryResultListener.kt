/*
 * Receives the inquiry flow's result for the listing detail fragment and reloads the listing
 * details through the fragment's view model only when the result is Complete with the status
 * "completed"; every other result is ignored.
 */
package app.listingdetail

import androidx.activity.result.ActivityResultCallback
import com.gardarel.listings.preview.details.ListingDetailFragment
import com.jalrador.sdk2.inquiry.InquiryResponse

internal class InquiryResultListener(val fragment: ListingDetailFragment) : ActivityResultCallback<InquiryResponse> {

    companion object {
        const val inquiryFlowCompleted = "completed"
    }

    override fun onActivityResult(result: InquiryResponse) {
        val presenter = fragment.viewModel
        when (result) {
            is InquiryResponse.Complete -> {
                if (result.status == inquiryFlowCompleted) {
                    presenter.loadListingDetails()
                }
            }
            else -> Unit
        }
    }
}

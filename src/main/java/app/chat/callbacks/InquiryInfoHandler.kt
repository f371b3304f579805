package app.chat.callbacks

import app.models.InquiryInfo
import com.gardarel.chat.dialog.ChatDialogFragment

class InquiryInfoHandler(
    private val fragment: ChatDialogFragment
) : (InquiryInfo) -> Unit {
    override fun invoke(inquiryInfo: InquiryInfo) {
        // Passes the whole inquiryInfo along with its listingId, not just the id.
        fragment.appCoordinator.openListing(
            fragment.requireActivity(),
            inquiryInfo.listingId,
            inquiryInfo = inquiryInfo
        )
    }
}

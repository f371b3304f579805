package app.chat.callbacks

import app.models.InquiryInfo
import com.gardarel.chat.dialog.ChatDialogFragment

class InquiryInfoHandler(
    private val fragment: ChatDialogFragment
) : (InquiryInfo) -> Unit {
    override fun invoke(inquiryInfo: InquiryInfo) {
                fragment.appCoordinator.openListingById(fragment.requireActivity(), inquiryInfo.listingId)
    }
}

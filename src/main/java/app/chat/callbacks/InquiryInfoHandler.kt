/*
 * Opens sorted listings for the inquiry's listing id, passing null for the three middle arguments
 * and the inquiry itself as the last argument.
 */
package app.chat.callbacks

import app.models.InquiryInfo
import com.gardarel.chat.dialog.ChatDialogFragment

class InquiryInfoHandler(
    private val fragment: ChatDialogFragment
) : (InquiryInfo) -> Unit {
    override fun invoke(inquiryInfo: InquiryInfo) {
                fragment.appCoordinator.openSortedListings(fragment.requireActivity(), inquiryInfo.listingId, null, null, null, inquiryInfo)
    }
}

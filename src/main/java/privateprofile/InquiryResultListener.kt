package privateprofile

import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.jalrador.sdk2.inquiry.InquiryResponse
import h.b_2

class InquiryResultListener(
    private val activity: EditPrivateProfileActivity
) : b_2<InquiryResponse> {
    /**
     * Ignores the inquiry result itself; every completion, whatever its outcome, just reloads the
     * user.
     */
    override fun a(result: InquiryResponse) {
        activity.viewModel.refreshUser()
    }
}

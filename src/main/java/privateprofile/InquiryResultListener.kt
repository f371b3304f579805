/*
 * Whenever the inquiry activity returns, reloads the user through the view model and ignores the
 * response's contents.
 */
package privateprofile

import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.jalrador.sdk2.inquiry.InquiryResponse
import androidx.activity.result.ActivityResultCallback

class InquiryResultListener(
    private val activity: EditPrivateProfileActivity
) : ActivityResultCallback<InquiryResponse> {
    override fun onActivityResult(result: InquiryResponse) {
        activity.viewModel.refreshUser()
    }
}

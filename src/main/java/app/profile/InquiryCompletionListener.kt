/*
 * Activity-result callback for an inquiry flow: only a Complete response whose status is exactly
 * "completed" makes the profile view model start a conversation, and every other result is
 * ignored.
 */
package app.profile

import com.gardarel.profile.publicview.PublicProfileFragment
import com.jalrador.sdk2.inquiry.InquiryResponse
import androidx.activity.result.ActivityResultCallback

class InquiryCompletionListener(private val fragment: PublicProfileFragment) : ActivityResultCallback<InquiryResponse> {
    override fun onActivityResult(result: InquiryResponse) {
        val response = result
        val viewModel = fragment.viewModel
        if (response is InquiryResponse.Complete && response.status == "completed") {
            viewModel.startConversation()
        }
    }
}

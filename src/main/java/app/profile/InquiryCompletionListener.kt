package app.profile

import com.gardarel.profile.publicview.PublicProfileFragment
import com.jalrador.sdk2.inquiry.InquiryResponse
import h.b_2

class InquiryCompletionListener(private val fragment: PublicProfileFragment) : b_2<Any> {
    override fun a(result: Any) {
        val response = result as InquiryResponse
        val viewModel = fragment.viewModel
        // A conversation starts only for a Complete response whose status is "completed"; anything
        // else is ignored.
        if (response is InquiryResponse.Complete && response.status == "completed") {
            viewModel.startConversation()
        }
    }
}

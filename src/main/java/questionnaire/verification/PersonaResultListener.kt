package questionnaire.verification

import androidx.activity.result.ActivityResultCallback
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.navigate
import com.jalrador.sdk2.inquiry.InquiryResponse

class PersonaResultListener(private val fragment: LQPVerificationFragment) : ActivityResultCallback<InquiryResponse> {
    override fun onActivityResult(result: InquiryResponse) {
        with(fragment) {
            with (viewModel) {
                // Only a completed inquiry moves on to the outcome screen. An error is only
                // logged, and any other response leaves the user here.
                when (result) {
                    is InquiryResponse.Complete -> {
                        logger.logEvent("autoAdvance")
                        navigate(LQScreen.ProfileVerificationOutcomeScreen, 2)
                    }
                    is InquiryResponse.Error -> {
                        logger.logError("PersonaFailed:${result.debugMessage}")
                    }
                    else -> Unit
                }
            }
        }
    }
}

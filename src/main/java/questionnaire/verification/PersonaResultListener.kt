/*
 * Handles the inquiry result returned to the fragment and acts on it through the fragment's view
 * model.
 */
package questionnaire.verification

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment
import androidx.activity.result.ActivityResultCallback
import com.gardarel.listings.questionnaire.LQScreen
import com.jalrador.sdk2.inquiry.InquiryResponse

class PersonaResultListener(private val fragment: LQPVerificationFragment) : ActivityResultCallback<InquiryResponse> {
    override fun onActivityResult(result: InquiryResponse) {
        with(fragment) {
            with (viewModel) {
                when (result) {
                    is InquiryResponse.Complete -> {
                        // Set before navigate, so the logger already holds this source component
                        // when the move to the outcome screen runs.
                        logger.setSourceComponent("autoAdvance")
                        navigate(LQScreen.ProfileVerificationOutcomeScreen)
                    }
                    is InquiryResponse.Error -> {
                        // On error only the debug message is logged and the screen stays where it
                        // is. Any other response type falls through to Unit and does nothing.
                        logger.logError("PersonaFailed:${result.debugMessage}")
                    }
                    else -> Unit
                }
            }
        }
    }
}

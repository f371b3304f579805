/*
 * Handles the result of the identity inquiry started from the sign-up screen. Each outcome is
 * logged as an analytics event and reflected in the view model's attestation token. A completed
 * inquiry stores its id as the token and resubmits the form. The other outcomes clear the token,
 * and for failure or error they also post an error prompt to the view model's navigation events,
 * which the event handler shows.
 */
package app.signup

import android.content.res.Resources
import androidx.activity.result.ActivityResultCallback
import app.analytics.events.AnalyticsEvent.CompletePersonaOnRegistration
import signup.CreateAccountViewModel
import com.gardarel.authentication.createaccount.CreateAccountFragment
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.InquiryResponse

class InquiryResultListener(
    private val fragment: CreateAccountFragment
) : ActivityResultCallback<InquiryResponse> {

    override fun onActivityResult(result: InquiryResponse) {
        val viewModel = fragment.getViewModel()
        val resources: Resources = viewModel.resources
        val events = viewModel.navigationEvents
        val logger = viewModel.analyticsTracker
        if (result is InquiryResponse.Complete) {
            // Only the exact status string "completed" counts as success; any other status on a
            // Complete response is logged and handled as failure.
            if (result.status == "completed") {
                logger.trackEventWithOptions(CompletePersonaOnRegistration("success", result.inquiryId), false)
                viewModel.attestationToken = result.inquiryId
                // The token is set before submit, so it is already in place when submit runs.
                viewModel.submit()
            } else {
                logger.trackEventWithOptions(CompletePersonaOnRegistration("failure", result.inquiryId), false)
                viewModel.attestationToken = null
                val message = resources.getString(R.string.could_not_confirm_identity_please_try_again)
                events.value = CreateAccountViewModel.SignUpEvent.PromptErrorMessage(message)
            }
        } else if (result is InquiryResponse.Cancel) {
            // A cancel clears the token but posts no prompt, which leaves the user on the form.
            logger.trackEventWithOptions(CompletePersonaOnRegistration("cancel"), false)
            viewModel.attestationToken = null
        } else if (result is InquiryResponse.Error) {
            logger.trackEventWithOptions(CompletePersonaOnRegistration("error", message = result.debugMessage), false)
            viewModel.attestationToken = null
            val message = resources.getString(R.string.something_went_wrong_during_verification_try_again)
            events.value = CreateAccountViewModel.SignUpEvent.PromptErrorMessage(message)
        }
    }
}

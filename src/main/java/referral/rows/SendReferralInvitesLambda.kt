/*
 * Submits the view model's email invitees, plus an optional new address, through the referral
 * repository. Feedback with errors becomes grouped text in shareText, while an empty success
 * result sets loading and reloads referrals.
 */
package referral.rows

import app.review.Success
import com.gardarel.referral.ReferralViewModel

internal suspend fun sendReferralInvites(viewModel: ReferralViewModel, newInvitee: String?) {
    val emails: MutableList<String> = ArrayList()
    emails.addAll(viewModel.emailInvitees.map { it.email })

    if(!newInvitee.isNullOrEmpty()) {
        emails.add(newInvitee)
        // Adding a new invitee also clears the view model's referral link.
        viewModel.referralLink = null
    }

    val result = viewModel.referralRepository.submitInvites(emails)
    if (result is Success) {
        if (result.data.isNotEmpty()) {
            // The linked map keeps errors in first-seen order; feedback without an email is
            // dropped, so an error appears only if at least one of its entries has an email.
            val alertContent = linkedMapOf<String, MutableList<String>>()
            for (feedback in result.data) {
                val error = feedback.error
                if (error != null) {
                    val email = feedback.email
                    if (alertContent.containsKey(error)) {
                        if (email != null) alertContent[error]?.add(email)
                    } else {
                        if(email != null) alertContent[error] = mutableListOf(email)
                    }
                }
            }
            var errorFeedback = ""
            for (key in alertContent.keys) {
                // Example: error E with emails a and b, then error F with c, gives bold E, a
                // bulleted line each for a and b, a break, then bold F and a bullet for c.
                if (errorFeedback != "") errorFeedback += "<br>"
                errorFeedback += "<b>$key</b>"
                for (email in alertContent[key].orEmpty()) {
                    errorFeedback = StringBuilder().append(errorFeedback).append("<br>\t\u2022 ").append(email).
                            toString()
                }
            }
            viewModel.shareText.value = errorFeedback
        } else {
            viewModel.isLoading.value = true
            viewModel.loadReferrals()
        }
    }
}

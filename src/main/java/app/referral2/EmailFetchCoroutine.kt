/*
 * Sends invitation emails to the selected contacts plus the typed address and stores the outcome
 * in emailResult. On success, the contact selection and the input field are cleared first.
 */
package app.referral2

import com.gardarel.repositories.network.referral.ReferralEmailFeedback
import app.links.mapResource
import app.review.Success

private suspend fun fetchEmailFeedback(viewModel: ReferralV3Contract) {
    val contacts = viewModel.contacts.value().orEmpty()
    val emails = contacts.map { it.email }
    val inputEmail = viewModel.emailInput.value().orEmpty()
    val allEmails = emails + inputEmail
    // Drops blank entries, such as the empty input when nothing was typed.
    val validEmails = allEmails.filter { !it.isBlank() }
    val result = viewModel.referralRepository.sendEmailFeedback(validEmails).mapResource { emails ->
        // Adds an entry for every sent email that the returned feedback list does not contain.
        emails + validEmails.filter { email -> emails.all { it.email != email } }.map {
            ReferralEmailFeedback(it, null)
        }
    }
    // On any other result, the contacts and the input stay unchanged.
    if (result is Success<*>) {
        viewModel.contacts.update(emptyList())
        viewModel.emailInput.update("")
        viewModel.emailResult.update(result)
        return
    }
    viewModel.emailResult.update(result)
}

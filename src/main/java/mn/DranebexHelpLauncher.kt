/*
 * Builds a help-form URL from the view model's support form query params and queues it as an
 * OpenChromeTab action.
 */
package mn

import com.gardarel.listings.questionnaire.verificationoutcome.VerificationOutcomeViewModel
import app.links.QueryPairFormatter

class DranebexHelpLauncher(private val viewModel: VerificationOutcomeViewModel) : () -> Unit {
    override fun invoke() {
        val params = viewModel.supportFormConfig.queryParams
        // Empty params add nothing. Two params add "?", the first pair, "&" and the second pair,
        // each formatted by QueryPairFormatter.
        val queryString = if (params.isEmpty()) "" else params.joinToString(prefix = "?", separator = "&") { 
            QueryPairFormatter.invoke(it)
        }
        val helpUrl = "https://help.example/contact/verification-flow-form-H1uxVpVjc" + queryString
        viewModel.actionQueue.setValue(VerificationOutcomeViewModel.Action.OpenChromeTab(helpUrl))
    }
}

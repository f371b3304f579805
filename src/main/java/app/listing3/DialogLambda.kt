/*
 * Callback that shows an error dialog on the fragment's activity for an error paired with a retry
 * action.
 */
package app.listing3

import app.links.showErrorDialog
import app.review.ErrorResource
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class DialogLambda(
    private val fragment: LQTypeFragment
) : ((Pair<ErrorResource<*>, () -> Unit>) -> Unit) {
    override fun invoke(error: Pair<ErrorResource<*>, () -> Unit>) {
        // The error's message is the dialog text, and the pair's second element becomes the retry
        // action.
        showErrorDialog(
            fragment.requireActivity(),
            fragment.analyticsTracker,
            message = error.first.message,
            onRetry = error.second
        )
    }
}

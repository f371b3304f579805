/*
 * Logs a failed review request through the activity's logger, with fixed fallback text when the
 * exception has no message.
 */
package app.dialog

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class ReviewErrorLogger(
    private val activity: ListingQuestionnaireActivity
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        activity.logger.log(e.message ?: "LCF: Could not prompt for Review")
    }
}

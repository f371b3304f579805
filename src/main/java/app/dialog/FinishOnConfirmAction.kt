/*
 * Finishes the activity when called with true and does nothing when called with false.
 */
package app.dialog

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class FinishOnConfirmAction(private val activity: ListingQuestionnaireActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.finish()
        }
    }
}

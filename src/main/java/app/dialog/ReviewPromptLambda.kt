/*
 * Requests an in-app review through the activity's helper only on true; failures go to
 * ReviewErrorLogger and success does nothing.
 */
package app.dialog

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class ReviewPromptLambda(
    private val activity: ListingQuestionnaireActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.playStoreReviewHelper.requestReview(
                activity = activity,
                onFailure = ReviewErrorLogger(activity),
                onSuccess = EmptyUnitAction
            )
        }
    }
}

/*
 * Sends the close button press to the activity's onBackPressed.
 */
package app.reviewprompt

import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity

class ReviewPromptBackAction(
    private val activity: AllAvailableReviewPromptActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}

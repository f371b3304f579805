/*
 * Callback that hides the soft keyboard from the activity's root view when passed true; false does
 * nothing.
 */
package app.dialog

import app.banner.hideKeyboard
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class RootLayoutLambda(
    private val activity: ListingQuestionnaireActivity
) : ((Boolean) -> Unit) {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            activity.hideKeyboard(activity.binding.root)
        }
    }
}

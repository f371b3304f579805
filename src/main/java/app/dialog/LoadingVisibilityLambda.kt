/*
 * Shows the activity's loading view only for true; false or null set it GONE, taking no layout
 * space.
 */
package app.dialog

import android.view.View
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class LoadingVisibilityLambda(
    private val activity: ListingQuestionnaireActivity
) : (Boolean?) -> Unit {
    override fun invoke(isVisible: Boolean?) {
        activity.binding.loadingView.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }
}

/*
 * Callback taking a success flag that shows the internet error dialog through the activity's app
 * coordinator, with a null message, only when the flag is true.
 */
package app.dialog

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import app.links.showInternetErrorDialog

class AppCoordinatorDismissAction(private val activity: ListingQuestionnaireActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.showInternetErrorDialog(activity.appCoordinator, null)
        }
    }
}

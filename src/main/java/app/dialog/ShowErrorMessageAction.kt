/*
 * Shows the given message in an error dialog through the activity's app coordinator.
 */
package app.dialog

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import app.links.showErrorDialog

class ShowErrorMessageAction(private val activity: ListingQuestionnaireActivity) : (String) -> Unit {
    override fun invoke(message: String) = activity.showErrorDialog(activity.appCoordinator, message)
}

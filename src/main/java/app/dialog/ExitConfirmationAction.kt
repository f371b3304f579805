/*
 * Given exit confirmation data, tracks the exit modal screen first and then shows an
 * ExitConfirmationDialog built from that data under the "dialog" tag in the activity's fragment
 * manager.
 */
package app.dialog

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import io.ExitModalScreen

class ExitConfirmationAction(private val activity: ListingQuestionnaireActivity) :
    (ExitConfirmationData) -> Unit {
    override fun invoke(exitConfirmationData: ExitConfirmationData) = activity.run {
        logger.trackScreen(ExitModalScreen.instance)
        ExitConfirmationDialog(exitConfirmationData).show(supportFragmentManager, "dialog")
    }
}

/*
 * Dialog button listener that sets the activity view model's discardChangesEvents value to true,
 * whichever dialog or button triggered it.
 */
package app.dialog

import android.content.DialogInterface
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class DiscardChangesClickListener(private val activity: ListingQuestionnaireActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.viewModel.discardChangesEvents.value = true
    }
}

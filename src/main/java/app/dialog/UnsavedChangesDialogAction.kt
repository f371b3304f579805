/*
 * Ignores its success flag and always shows a dialog warning of unsaved changes. The positive
 * button continues editing, and the negative button discards the changes by setting the view
 * model's discardChangesEvents to true.
 */
package app.dialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity

class UnsavedChangesDialogAction(private val activity: ListingQuestionnaireActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(activity.resources.getString(R.string.there_are_some_unsaved_changes_what_would_you_like_to_do)).apply {
                setPositiveButton(R.string.continue_editing, DismissDialogListener())
                setNegativeButton(R.string.discard_changes, DiscardChangesClickListener(activity))
            }.show()
    }
}

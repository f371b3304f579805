package app.login.ui

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.di.chat.StorageQuestionnaireViewModel
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

/**
 * Holds the login prompt event for this bottom sheet and passes its dismiss to the prompt.
 */
class ImpressionEventView(private val eventData: StorageQuestionnaireViewModel.ScreenNavigation.PromptToLogin? = null) : ComposeBottomSheetDialogFragment() {
    @Composable
    override fun content() {
        ContentContainer {
            // Both the header close and Continue use this dismiss, so either closes the sheet.
            eventData?.let { showLoginPrompt(it) { dismiss() } }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the sheet has no event (it is not kept), so it is dismissed; a
        // dialog must still be returned.
        if (eventData == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }
}

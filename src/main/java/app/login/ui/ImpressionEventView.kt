package app.login.ui

import androidx.compose.runtime.Composable
import app.di.chat.StorageQuestionnaireViewModel
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

/**
 * Holds the login prompt event for this bottom sheet and passes its dismiss to the prompt.
 */
class ImpressionEventView(private val eventData: StorageQuestionnaireViewModel.ScreenNavigation.PromptToLogin) : ComposeBottomSheetDialogFragment() {
    @Composable
    override fun content() {
        ContentContainer {
            // Both the header close and Continue use this dismiss, so either closes the sheet.
            showLoginPrompt(eventData) { dismiss() }
        }
    }
}

package app.chat.callbacks

import androidx.compose.runtime.Composable
import app.ui.theme.ContentContainer
import com.gardarel.chat.dialog.ChatDialogContent
import com.gardarel.chat.dialog.ChatDialogFragment

/**
 * Composable lambda that renders the chat dialog content within the ContentContainer wrapper.
 */
@Composable
fun ChatDialogContentComposable(fragment: ChatDialogFragment) {
	// Wraps the dialog content in ContentContainer so it renders inside the app's theme container.
	ContentContainer { ChatDialogContent(fragment) }
}

/*
 * Supplies the chat dialog's Compose content from the view model's uiState.
 */
package app.chat.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.ui.theme.ContentContainer
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.ChatStateRenderer

// Renders the observed view model state inside the app theme
class DialogContentLambda(
    val fragment: ChatDialogFragment
) {
    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        // observeAsState recomposes this content on every uiState emission; before the first one
        // the value is null.
        val state = viewModel.uiState.observeAsState()

        ContentContainer {
            // A renderer is built from the State on each recomposition and invoked at once.
            ChatStateRenderer(state)()
        }
    }
}

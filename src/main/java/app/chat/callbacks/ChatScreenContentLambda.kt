/*
 * Composes the recipient notice inside ContentContainer, observing the view model's
 * controllerState LiveData as Compose state so the notice recomposes whenever that value changes.
 */
package app.chat.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.RecipientNoticeContentLambda
import app.ui.theme.ContentContainer

class ChatScreenContentLambda(private val fragment: ChatDialogFragment) {

    @Composable
    fun Content() {
        val controllerState = fragment.viewModel.controllerState.observeAsState()
        ContentContainer { RecipientNoticeContentLambda(controllerState)() }
    }
}

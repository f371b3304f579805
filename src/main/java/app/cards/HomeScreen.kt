/*
 * Renders the inbox tab in Compose from InboxViewModel's LiveData. BindScreen ties two observers
 * to the current lifecycle owner: one forwards LaunchDialogScreen actions to the navigator, and
 * the other calls refresh on every resume. Both observers are removed when the composable leaves
 * or the owner changes. The screen state then picks a centered spinner, a centered message, or a
 * lazy list of conversations, where tapping a row goes through markAsRead. The list's scroll state
 * is passed in by the caller.
 */
package app.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import app.analytics.Logger
import app.navigation4.Navigator
import app.navigation4.TabSelector
import com.gardarel.js.R
import com.gardarel.models.User

/** The inbox tab's screen. */
object HomeScreen {

    @Composable
    fun BindScreen(
        viewModel: InboxViewModel,
        appCoordinator: Navigator,
        logger: Logger,
        tabCoordinator: TabSelector,
        lazyListState: LazyListState,
    ) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // A conversation opens in the chat screen; back from it, the inbox reads its rows again (their last messages).
        DisposableEffect(lifecycleOwner) {
            // Only LaunchDialogScreen is acted on; NavigateBack and any other action are ignored
            // here.
            val observer = Observer<InboxViewModel.ScreenAction> { action ->
                if (action is InboxViewModel.ScreenAction.LaunchDialogScreen) {
                    // Passes the conversation id and the other user's id, with null for the next
                    // three arguments and false for the last.
                    appCoordinator.openListingEditor(context, action.conversationId, action.otherUserId, null, null, null, false)
                }
            }
            // An observer added to an owner that is already resumed receives ON_RESUME at once, so
            // refresh also runs when the screen is first composed.
            val returned = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.refresh() }
            viewModel.actionEvents.observe(lifecycleOwner, observer)
            lifecycleOwner.lifecycle.addObserver(returned)
            onDispose {
                viewModel.actionEvents.removeObserver(observer)
                lifecycleOwner.lifecycle.removeObserver(returned)
            }
        }
        // LoadingState is shown until screenState gives its first value.
        val state by viewModel.screenState.observeAsState(InboxViewModel.ScreenState.LoadingState)
        when (val screen = state) {
            InboxViewModel.ScreenState.LoadingState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            InboxViewModel.ScreenState.ZeroState -> Message(stringResource(R.string.no_messages_yet))
            is InboxViewModel.ScreenState.ErrorState -> Message(screen.message)
            is InboxViewModel.ScreenState.MessageListScreenState -> LazyColumn(state = lazyListState) {
                // markAsRead gets the row's position, and the view model looks the conversation up
                // by that index in its current list.
                itemsIndexed(screen.conversations) { index, conversation ->
                    Column(
                        Modifier.fillMaxWidth().clickable { viewModel.markAsRead(index) }.padding(16.dp)
                    ) {
                        // An unread conversation shows its name and preview in bold.
                        val weight = if (conversation.unread) FontWeight.Bold else FontWeight.Normal
                        Text(
                            User.NameFormatter.formatDisplayName(conversation.otherUser.firstName, conversation.otherUser.lastName),
                            style = MaterialTheme.typography.subtitle1, fontWeight = weight
                        )
                        Text(conversation.preview, maxLines = 2, overflow = TextOverflow.Ellipsis, fontWeight = weight)
                    }
                    Divider()
                }
            }
        }
    }

    /**
     * Fills the space and centers the text within 24dp of padding; both the empty inbox and the
     * error state use it.
     */
    @Composable
    private fun Message(text: String) = Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text)
    }
}

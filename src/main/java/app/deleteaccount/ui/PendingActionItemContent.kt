/*
 * Draws one row of a lazy list of pending requirements for the delete-account screen. The list
 * passes each row index to invoke. The first row also gets a section header, and the row at the
 * last index of state.requirements also gets the "got it" and "contact support" buttons. For
 * example, with three entries, row 0 shows the header, a divider and its text, row 1 shows a
 * divider and its text, and row 2 shows a divider, its text and both buttons.
 */
package app.deleteaccount.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.Button
import app.button.SecondaryButton
import app.ui.theme.Typography
import app.ui.theme.bodyTextColor
import app.ui.theme.outlineVariant
import app.ui.theme.titleTextColor
import com.gardarel.js.R
import com.gardarel.profile.delete.DeleteAccountPresenter
import com.gardarel.profile.delete.PendingContactSupportHandler
import com.gardarel.profile.delete.PendingGotItHandler

class PendingActionItemContent(
    val items: List<String>,
    val state: DeleteAccountPresenter.DeleteScreenState.PendingRequirementsScreen
) : @Composable() (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws before anything is drawn.
        val item = items[index]
        // Header above the first entry only.
        if (index == 0) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                stringResource(R.string.delete_account_pending_actions),
                color = MaterialTheme.colors.titleTextColor,
                style = Typography.titleLarge
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Every row, the first included, starts with a divider, so the header is followed by a
        // divider before the first entry.
        Divider(color = MaterialTheme.colors.outlineVariant)
        Text(
            item,
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colors.bodyTextColor,
            style = Typography.body
        )
        // Action buttons below the last entry.
        if (index == state.requirements.lastIndex) {
            Spacer(modifier = Modifier.height(16.dp))
            // Both handlers take the current screen state, so a press acts on the state that was
            // passed in when the row was drawn.
            Button(
                PendingGotItHandler(state),
                stringResource(R.string.got_it),
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // With a single entry, header, text and both buttons all appear in the same row.
            SecondaryButton(
                PendingContactSupportHandler(state),
                stringResource(R.string.contact_support),
                Modifier.fillMaxWidth()
            )
        }
    }
}

/*
 * Draws one reason option per lazy-list row and puts a free-text field under the last option when
 * state.showCustomTextBox is set. For example, with four reasons and the flag set, row 3 shows its
 * option, a spacer, the text field and a second spacer.
 */
package app.deleteaccount.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.profile.delete.DeleteAccountPresenter
import com.gardarel.profile.delete.DeleteAccountScreens
import com.gardarel.profile.delete.ReasonChangeHandler

class ReasonItemContent(
    val items: List<DeleteAccountPresenter.DeleteScreenState.ReasonOption>,
    val state: DeleteAccountPresenter.DeleteScreenState.ReasonsScreen
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here.
        val option = items[index]
        // The row drawing is delegated to DeleteAccountScreens.SelectionOptionRow.
        DeleteAccountScreens.SelectionOptionRow(option)
        Spacer(modifier = Modifier.height(8.dp))
        // Free-text field below the last option when it is enabled.
        if (state.reasons.lastIndex == index && state.showCustomTextBox) {
            // The field always displays state.otherReasonText, so typed text appears only after a
            // new state carrying the edit is passed in. Each edit goes through
            // ReasonChangeHandler, which is built from the current state.
            OutlinedTextField(
                value = state.otherReasonText,
                onValueChange = ReasonChangeHandler(state),
                modifier = Modifier.fillMaxWidth(),
                label = DeleteAccountComposables.reasonLabelContent,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = MaterialTheme.colors.l(),
                    textColor = MaterialTheme.colors.g()
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

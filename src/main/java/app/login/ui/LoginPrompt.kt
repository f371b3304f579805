/*
 * Draws the login prompt sheet: a header with a close action, a message telling the user to log in
 * to send an inquiry, and a full-width continue button. The close action and the button both end
 * by calling the supplied dismiss callback. The button first calls the event's continue handler,
 * so what happens next is left to the event.
 */
package app.login.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.SheetHeader
import app.button.drawButton
import app.di.chat.StorageQuestionnaireViewModel
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

@Composable
fun showLoginPrompt(event: StorageQuestionnaireViewModel.ScreenNavigation.PromptToLogin, dismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp)
    ) {
        SheetHeader(titleText = stringResource(R.string.login_title)) { dismiss() }
        Text(
            text = stringResource(R.string.please_login_in_to_send_inquiry),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleMedium
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The also block runs dismiss only after onContinueClicked returns, so the handler runs
        // before the sheet closes.
        drawButton(onClick = { event.onContinueClicked().also { dismiss() } },
            text = stringResource(R.string.continue_option),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

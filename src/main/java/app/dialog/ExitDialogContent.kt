/*
 * Draws the exit dialog's body: a title, a message, a full-width continue button and a centred
 * quit link under it. The message is one annotated string whose paragraph and span styles are
 * pushed first and popped last, so each appended piece keeps the secondary body colour unless it
 * is wrapped in its own style.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material.Button
import theme.bodyTextStyle
import theme.linkTextColor
import theme.text
import theme.textSecondary
import theme.titleTextStyle
import com.gardarel.js.R

/**
 * Continue dismisses the dialog, and quit runs the data's onExitConfirmedAction callback. A dialog
 * without data (one the system recreated) draws nothing.
 */
@Composable
fun ExitDialogContent(
    exitDialog: ExitConfirmationDialog
) {
    val data = exitDialog.exitConfirmationData ?: return

    Column(
        modifier = Modifier
            .padding(24.dp)
    ) {
        Text(
            text = stringResource(R.string.are_you_sure),
            color = MaterialTheme.colors.text,
            style = titleTextStyle
        )
        Text(
            text = buildAnnotatedString {
                val bodyStyle = bodyTextStyle.copy(color = MaterialTheme.colors.textSecondary)
                // A TextStyle cannot be pushed whole, so its paragraph and span parts are pushed
                // separately, and the two pops below must match these two pushes.
                pushStyle(bodyStyle.toParagraphStyle())
                pushStyle(bodyStyle.toSpanStyle())
                // With displayNumberStepsLeft set, innerText sits between youre_only and
                // away_from_making_money in the primary colour; otherwise innerText is shown
                // alone.
                if (data.displayNumberStepsLeft) {
                    append(stringResource(R.string.youre_only))
                    // The remaining steps are highlighted in the primary text color
                    withStyle(bodyTextStyle.copy(color = MaterialTheme.colors.text).toSpanStyle()) {
                        append(data.innerText)
                    }
                    append(stringResource(R.string.away_from_making_money))
                } else {
                    append(data.innerText)
                }
                // Closes the span style, then the paragraph style, the reverse of the push order.
                pop()
                pop()
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            onClick = remember(exitDialog) { DismissDialogAction(exitDialog) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.option_continue))
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.option_quit),
            color = MaterialTheme.colors.linkTextColor,
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .clickable { data.onExitConfirmedAction() }
                .padding(12.dp),
            textAlign = TextAlign.Center,
            style = bodyTextStyle
        )
    }
}

/*
 * Draws a checkout exit-confirmation sheet: a title row with a close icon, a body line, a divider,
 * then a help button, an exit button and a go-back button, each full width. SheetContent takes
 * three callbacks and routes them: the close icon and the go-back button both call onDismiss, the
 * help button calls onNeedHelp, and the exit button calls onExit. The close icon's content comes
 * from CloseButtonSlot, so its look is set in one place.
 */
package checkout.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.Button
import app.button.TextButton
import app.button.drawButton
import app.layout.VerticalSpacer
import com.gardarel.ds.theme.textBody
import com.gardarel.ds.theme.textPrimary
import com.gardarel.js.R

/**
 * Title row; the weight on the text lets it fill whatever width the close icon leaves, which keeps
 * the icon pinned at the end.
 */
@Composable
fun ActionSheet(
    onDismiss: () -> Unit,
) {
    androidx.compose.foundation.layout.Row(
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        androidx.compose.material.Text(
            text = androidx.compose.ui.res.stringResource(com.gardarel.js.R.string.are_you_sure),
            style = app.ui.theme.Typography.titleLarge,
            color = MaterialTheme.colors.textPrimary,
            modifier = Modifier.weight(1f),
        )
        IconButton(
            onClick = onDismiss,
            content = CloseButtonSlot.closeButtonContent,
        )
    }
}

@Composable
fun SheetContent(
    onExit: () -> Unit,
    onNeedHelp: () -> Unit,
    onDismiss: () -> Unit,
) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.padding(24.dp),
    ) {
        // The close icon here and the go-back button below share onDismiss, so both leave the
        // sheet the same way.
        ActionSheet(onDismiss = { onDismiss() })
        androidx.compose.material.Text(
            text = androidx.compose.ui.res.stringResource(com.gardarel.js.R.string.youre_only_a_few_more),
            style = app.ui.theme.Typography.titleMedium.copy(color = MaterialTheme.colors.textBody),
        )
        // The 12 dp spacers around the divider and between the buttons give even gaps inside the
        // 24 dp padded column.
        VerticalSpacer(12.dp)
        Divider()
        VerticalSpacer(12.dp)
        TextButton(
            { onNeedHelp() },
            stringResource(R.string.checkout_modal_need_help_booking_number),
            Modifier.fillMaxWidth().padding(horizontal = 0.dp),
            app.ui.theme.Typography.titleMedium,
            painterResource(R.drawable.ic_phone),
        )
        VerticalSpacer(12.dp)
        drawButton(
            { onExit() },
            stringResource(R.string.yes_i_want_to_exit),
            Modifier.fillMaxWidth(),
        )
        VerticalSpacer(12.dp)
        Button(
            { onDismiss() },
            stringResource(R.string.wait_go_back),
            Modifier.fillMaxWidth(),
        )
    }
}

/*
 * Shows a sheet-style prompt telling the user that, after their update, a price change is
 * suggested. It has a close header and a full-width update-price button.
 */
package confirmdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import app.button.SheetHeader
import app.button.drawButton
import app.compose3.VerticalSpacer
import com.gardarel.js.R
import theme.bodyTextStyle
import theme.text

/**
 * Both the header's close action and the button end by calling dismiss.
 */
@Composable
internal fun PriceUpdateDialog(
    onUpdatePriceClicked: () -> Unit,
    dismiss: () -> Unit
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SheetHeader(
            titleText = stringResource(R.string.important),
            close = { dismiss() }
        )
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(R.string.based_on_your_update_we_suggest_changing_the_price),
            color = MaterialTheme.colors.text,
            style = bodyTextStyle
        )
        VerticalSpacer(16.dp)
        // onUpdatePriceClicked runs first and dismiss second, so the caller's update handling
        // starts before the dialog is removed.
        drawButton(
            onClick = {
                onUpdatePriceClicked()
                dismiss()
            },
            text = stringResource(R.string.update_price),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

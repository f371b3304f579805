/*
 * Shows a confirmation sheet for an edit that applies to several listings. It holds a local "do
 * not show again" flag that the checkbox row toggles. Pressing the confirm button passes the flag
 * to the event's onConfirmClicked and then closes the sheet. Closing from the header only
 * dismisses, so the flag is never reported.
 */
package confirmdialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.SheetHeader
import app.button.drawButton
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.spToDp
import app.ui.theme.AppTypography
import app.ui.theme.Checkbox
import theme.textPrimary
import com.gardarel.js.R
import com.gardarel.listings.variation.ListingVariationViewModel

@Composable
fun editListingsDialog(data: ListingVariationViewModel.Event.ShowMultiListingEditWarning, dismiss: () -> Unit) {
    // Starts false for each new dialog. Because it uses remember rather than rememberSaveable, it
    // survives recomposition but not recreation.
    var doNotShowAgain by remember { mutableStateOf(false) }

    Column(modifier = Modifier.padding(24.dp)) {
        // The close action only dismisses, so a ticked box is dropped without being reported.
        SheetHeader(
            titleText = stringResource(R.string.are_you_sure),
            close = { dismiss() }
        )
        VerticalSpacer(8.dp)
        Text(
            text = data.body,
            style = AppTypography.titleMedium,
            color = MaterialTheme.colorScheme.textPrimary
        )
        VerticalSpacer(16.dp)
        // The whole row toggles the checkbox; the offset lines the checkbox up with the text above
        Row(
            modifier = Modifier
                .offset(x = (-8).dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable { doNotShowAgain = !doNotShowAgain }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the checked state is passed here, and toggling comes from the row's clickable.
            // Its size follows the bodyLarge line height converted to dp, so the box is as tall as
            // one line of the label.
            Checkbox(
                checked = doNotShowAgain,
                modifier = Modifier.size(spToDp(AppTypography.bodyLarge.lineHeight))
            )
            HorizontalSpacer(8.dp)
            Text(
                text = stringResource(R.string.do_not_show_again),
                color = MaterialTheme.colorScheme.textPrimary,
                style = AppTypography.bodyLarge
            )
        }
        VerticalSpacer(16.dp)
        // The choice is handed to onConfirmClicked before dismiss runs, so it is delivered while
        // the sheet still exists.
        drawButton(
            onClick = {
                data.onConfirmClicked(doNotShowAgain)
                dismiss()
            },
            text = stringResource(R.string.edit_x_listings, data.selectionCount),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

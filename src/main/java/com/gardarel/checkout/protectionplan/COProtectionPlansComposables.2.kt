/*
 * Draws the protection plan info dialog card from the presenter's screen state. Every way out
 * (close icon, "got it", "learn more") calls setShowInfoDialog(false), so the caller owns whether
 * the dialog is shown. Only "learn more" also sends an event, opening the merged policy URL
 * through the state's event sink.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.NeighborTextButton
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.appresources.gray20
import com.gardarel.checkout.R

// Body of the protection plan info dialog: a title row with a close button, a divider,
// the scrollable explanation, and the action buttons.
@Composable
private fun InfoDialogContent(
    setShowInfoDialog: (showInfoDialog: Boolean) -> Unit,
    state: COProtectionPlansPresenter.ScreenState
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Row(Modifier.fillMaxWidth()) {
                // Weight 1f gives the title all the row width left after the close icon, so a long
                // title wraps instead of pushing the icon out of the row.
                Text(
                    stringResource(R.string.protection_plan_info_dialog_title),
                    style = NeighborTypography.subhead2,
                    color = MaterialTheme.colors.black,
                    modifier = Modifier.weight(1f)
                )
                // Remembering the lambda keyed on setShowInfoDialog reuses the same dismiss
                // callback across recompositions until the caller passes a different setter.
                IconButton(
                    remember(setShowInfoDialog) { { setShowInfoDialog(false) } },
                    content = {
                        Icon(
                            painterResource(R.drawable.neighbor_close),
                            contentDescription = null,
                            tint = MaterialTheme.colors.black
                        )
                    }
                )
            }
            Divider(
                color = MaterialTheme.colors.gray20,
                modifier = Modifier.padding(vertical = 12.dp)
            )
            // Weight 1f gives this scrollable body only the height left after the title, divider
            // and buttons, so long text scrolls here and the buttons stay visible.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                InfoDialogBodyText(state)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Dismisses the dialog in the same way as the close icon, using its own remembered
            // lambda.
            NeighborPrimaryButton(
                onClick = remember(setShowInfoDialog) { { setShowInfoDialog(false) } },
                text = stringResource(R.string.got_it),
                modifier = Modifier.fillMaxWidth(),
                NeighborTypography.subhead2
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Hides the dialog and then asks the event sink to open the browser at
            // state.mergedPolicyUrl.
            NeighborTextButton(
                onClick = {
                    setShowInfoDialog(false)
                    state.eventSink.launchWebBrowser(state.mergedPolicyUrl)
                },
                text = stringResource(R.string.learn_more),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

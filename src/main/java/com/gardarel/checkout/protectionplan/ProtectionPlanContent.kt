/*
 * Lays out the decline confirmation dialog for a protection plan. The upper section has a title, a
 * close icon, a divider and the decline consequences. The lower section holds a button to choose
 * the minimum plan and a text button to decline. Each click is wrapped in a small handler class
 * that calls the matching action on the dialog data passed in.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.button.drawButton as PrimaryButton
import app.button.drawButton as TextButton
import theme.headingTextStyle as HEADER_TWO
import theme.divider as RGBA_0A
import theme.titleTextColor as RGBA_7E
import theme.linkTextColor as textButtonColor

@Composable
fun ProtectionPlanContent(state: ProtectionPlanViewModel.DeclineConfirmationDialogData) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        // With fill set to false, this section takes only the height its content needs, but it can
        // still shrink when space is short, so the buttons below stay in view.
        Column(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
            // Header row: title and icon button
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.are_you_sure),
                    color = MaterialTheme.colors.RGBA_7E,
                    style = HEADER_TWO
                )
                // The close icon dismisses the dialog through ConfirmClickLambda.
                IconButton(onClick = ConfirmClickLambda(state)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            Divider(modifier = Modifier.padding(vertical = 12.dp), color = MaterialTheme.colors.RGBA_0A)
            DeclineConsequences(dialog = state)
        }
        // This column has no weight, so Compose measures it before the weighted section above and
        // the buttons get their full height.
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(12.dp))
            // PrimaryButton and TextButton are both aliases of the same drawButton and differ only
            // in the arguments passed.
            PrimaryButton(
                onClick = ChooseClickLambda(state),
                text = stringResource(R.string.choose_X, state.minimumPlanQuote.name),
                modifier = Modifier.fillMaxWidth(),
                textStyle = HEADER_TWO
            )
            Spacer(Modifier.height(8.dp))
            TextButton(
                onClick = DeclineClickLambda(state),
                text = stringResource(id = R.string.decline_protection),
                modifier = Modifier.fillMaxWidth(),
                contentColor = MaterialTheme.colors.textButtonColor
            )
        }
    }
}

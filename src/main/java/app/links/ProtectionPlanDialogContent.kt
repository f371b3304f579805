/*
 * Draws the protection plan info dialog body: a title row with a close button, a divider,
 * scrollable info text and footer, then a primary and a secondary button stacked at full width.
 * Every exit from this composable reports false to onResult, through the close button, the got-it
 * button, the learn-more button or the action handed to the info text, and none of them reports
 * true. The learn-more action of continueActions runs from both the info text action and the
 * secondary button, in opposite order relative to the result call.
 */
package app.links

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.app.components.PrimaryButton
import com.gardarel.app.components.SecondaryButton
import com.gardarel.app.theme.defaultTextColor
import com.gardarel.app.theme.dividerColor
import com.gardarel.app.theme.titleLarge
import com.gardarel.js.R

@Composable
fun ProtectionPlanDialogContent(onResult: (Boolean) -> Unit, continueActions : ProtectionPlanInfoDialogData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.protection_plan_info_dialog_title),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.defaultTextColor,
                style = titleLarge,
            )
            // The close button reports false through CancelCallbackAction, the same result as the
            // other exits.
            IconButton(onClick = CancelCallbackAction(onResult), content = CloseIconComposables.closeIcon)
        }
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = MaterialTheme.colors.dividerColor
        )
        // Weight with fill false lets this section shrink to the height left after the buttons and
        // scroll when its content is taller, so the buttons stay on screen, while short content
        // takes only the height it needs.
        Column (modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f, fill = false)){
            ProtectionPlanInfoText(ContinueDismissAction(continueActions, onResult))
            ProtectionPlanInfoFooter(continueActions)
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The got-it button only reports false and runs no learn-more action.
        PrimaryButton(
            GotItDismissAction(onResult),
            stringResource(R.string.got_it),
            Modifier.fillMaxWidth(),
            titleLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The learn-more button reports false and then runs the learn-more action.
        SecondaryButton(
            DismissAndNavigateAction(continueActions, onResult),
            stringResource(R.string.learn_more),
            Modifier.fillMaxWidth()
        )
    }
}

/*
 * Shows a dialog card whose body joins three string resources, with one button that runs the plan
 * info's learn-more action.
 */
package learnmore

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.Modifier
import app.button.drawButton
import app.links.ProtectionPlanInfoDialogData
import com.gardarel.js.R
import theme.bodyTextStyle

/** The protection plans' "learn more" sheet: what the plans cover, and the page that tells more; [setShown] hides it. */
@Composable
fun LearnMoreBottomSheet(setShown: (Boolean) -> Unit, info: ProtectionPlanInfoDialogData) {
    // Back or an outside tap reports false through setShown, so the caller's state hides the
    // dialog.
    Dialog(onDismissRequest = { setShown(false) }) {
        Card {
            Column(Modifier.padding(24.dp)) {
                // The parts are joined with no separator, so any spacing lives in the resources.
                Text(stringResource(R.string.all_plans_cover_90_part1) + stringResource(R.string.all_plans_cover_90_part2) +
                    stringResource(R.string.all_plans_cover_90_part3), style = bodyTextStyle)
                drawButton(onClick = { info.learnMoreClickAction() }, text = stringResource(R.string.learn_more))
            }
        }
    }
}

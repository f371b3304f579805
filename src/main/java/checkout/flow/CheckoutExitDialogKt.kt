/*
 * Draws the bottom bar of a checkout screen: a divider above a full-width row with the action
 * button at its right edge and an info icon on its left. The icon shows only for a loaded summary.
 * Tapping it passes true to setShowDialogInfo, so the caller can open the summary dialog.
 */
package checkout.flow

import app.ui.theme.ActionButtonData
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.drawButtonData
import app.review.Resource
import app.pricing.COSummaryDialogInfo
import app.review.Success

@Composable
fun showExitDialog(
    summaryDialogInfo: Resource<COSummaryDialogInfo>?,
    setShowDialogInfo: (Boolean) -> Unit,
    buttonData: ActionButtonData
) {
    Divider()

    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // animateContentSize makes the button resize smoothly when buttonData changes what it
        // shows.
        drawButtonData(buttonData, Modifier.align(Alignment.CenterEnd).animateContentSize())
        // The info icon shows only when summaryDialogInfo is Success. A null, loading or
        // failed summary hides it.
        AnimatedVisibility(
            visible = summaryDialogInfo is Success,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            // remember, keyed on setShowDialogInfo, keeps the same onClick lambda across
            // recompositions and builds a new one only when the callback changes.
            IconButton(onClick = remember(setShowDialogInfo) { { setShowDialogInfo(true) } }) {
                Icon(Icons.Outlined.Info, contentDescription = null)
            }
        }
    }
}

/*
 * Draws the approval rate card: a TitledSection with the thumbs-up icon and the approval-rate
 * title. Its subtitle, footer button, information state and banner come from the item. Its body
 * shows the rate figure in large type above a centered caption.
 */
package app.assessment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.viewmodel.TopHostViewModel
import app.ui.theme.Typography
import app.ui.theme.primaryTextColor
import com.gardarel.js.R

@Composable
fun drawApprovalRate(item: TopHostViewModel.ScreenItem.ApprovalRateCardItem) {
    TitledSection(
        iconId = R.drawable.ic_thumbs_up,
        title = stringResource(id = R.string.approval_rate_title),
        subtitle = item.subtitle,
        footer = item.actionButton,
        isInformation = item.requirementMet,
        banner = item.newBannerData
    ) {
        // Spacers of 12dp above and 8dp below pad the rate block inside the section.
        Spacer(modifier = Modifier.height(12.dp))
        // A null rate shows a dash, and otherwise the number gets a percent sign, so 87 reads 87%.
        // The figure's color comes from the item's indicatorColor.
        Text(
            text = item.currentApprovalRatePercent?.let { "${it}%" } ?: "-",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = item.indicatorColor.toContentColor(),
            style = Typography.displayLarge
        )
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.reservation_request_approval_rate),
            color = MaterialTheme.colors.primaryTextColor(),
            textAlign = TextAlign.Center,
            style = Typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

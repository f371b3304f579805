/*
 * Builds the referrals card. TitledSection gets the people icon, subtitle, footer action and
 * requirement flag from the item. Its content shows the invites sent against the requirement,
 * followed by a pluralized uppercase label.
 */
package app.assessment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.viewmodel.TopHostViewModel.ScreenItem.ReferralsCardItem
import app.ui.theme.AppColorPalette
import app.ui.theme.textColor
import app.ui.theme.Typography
import com.gardarel.js.R

@Composable
fun ReferralCard(
    item: ReferralsCardItem
) {
    // The count line fills the x_slash_y string with the invite count first and the requirement
    // second, and uses the indicator's content color. The label's plural form depends only on
    // inviteCount, so counts of 1 and 3 may pick different forms before the label is uppercased.
    TitledSection(
        iconId = R.drawable.ic_people,
        title = stringResource(R.string.referrals),
        subtitle = item.subtitle,
        footer = item.actionButton,
        isInformation = item.requirementMet,
        banner = null,
        content = {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(
                    R.string.x_slash_y,
                    item.inviteCount,
                    item.inviteRequirement
                ),
                color = item.indicatorColor.toContentColor(),
                style = Typography.displayLarge
            )
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = pluralStringResource(
                    R.plurals.invites_sent,
                    item.inviteCount
                ).uppercase(),
                color = AppColorPalette.textColor(MaterialTheme.colors),
                style = Typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
        },
    )
}

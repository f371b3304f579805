/*
 * Draws one advantage entry: a round colored badge holding the item's icon, then its title and
 * body text, stacked at the start edge with fixed gaps. The badge color is picked from the theme
 * by the item's iconBackground value. The icon inside is always tinted with iconTintColor.
 */
package app.assessment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.di.viewmodel.TopHostViewModel
import app.di.viewmodel.TopHostViewModel.ScreenItem.IconBackground
import app.ui.theme.Typography
import app.ui.theme.badgeIconBackgroundColor
import app.ui.theme.envelopeIconBackgroundColor
import app.ui.theme.homeIconBackgroundColor
import app.ui.theme.iconTintColor
import app.ui.theme.moneyBagIconBackgroundColor
import app.ui.theme.primaryTextColor

@Composable
fun drawStatusItem(item: TopHostViewModel.ScreenItem.AdvantageSingleItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Vertical spacing runs 28dp before the badge, 18dp after it, 18dp between title and body,
        // and 4dp at the end.
        Spacer(modifier = Modifier.height(28.dp))
        // Because this when is used as an expression, it must cover every IconBackground value, so
        // a new value needs a branch here. A MoneyBagIcon item, for example, gets
        // moneyBagIconBackgroundColor as its badge fill.
        when (item.iconBackground) {
            IconBackground.HomeIcon -> MaterialTheme.colors.homeIconBackgroundColor()
            IconBackground.MoneyBagIcon -> MaterialTheme.colors.moneyBagIconBackgroundColor()
            IconBackground.EnvelopeIcon -> MaterialTheme.colors.envelopeIconBackgroundColor()
            IconBackground.BadgeIcon -> MaterialTheme.colors.badgeIconBackgroundColor()
        }.also { iconBackGroundColor ->
            Box(
                modifier = Modifier
                    .size(65.dp)
                    .clip(CircleShape)
                    .background(iconBackGroundColor)
            ) {
                // The 32dp icon is centered in the 65dp circle, leaving 16.5dp of colored fill on
                // each side.
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).align(Alignment.Center),
                    tint = MaterialTheme.colors.iconTintColor()
                )
            }
        }

        Spacer(modifier = Modifier.height(18.dp))
        // The title uses headlineMedium, one step below the header card's headlineLarge. The body
        // shares titleMedium with the header subtitle.
        Text(
            text = item.title,
            color = MaterialTheme.colors.primaryTextColor(),
            style = Typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = item.body,
            color = MaterialTheme.colors.primaryTextColor(),
            style = Typography.titleMedium
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/*
 * Draws two criterion cards of a host assessment screen in Compose. Each card sits in
 * TitledSection with an icon, a title, a subtitle and a footer action, and its information flag
 * comes from whether the requirement is met. The responsiveness card shows a headline text above a
 * bar that is split into weighted, labelled segments. The reservations card shows the current
 * count above a row of month dots colored by status. Both cards read everything from
 * TopHostViewModel's ScreenItem values and keep no state of their own.
 */
package app.assessment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.viewmodel.TopHostViewModel.ScreenItem.ReservationStatus
import app.di.viewmodel.TopHostViewModel.ScreenItem.ReservationsCardItem
import app.di.viewmodel.TopHostViewModel.ScreenItem.ResponsivenessCardItem
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.contentPrimary
import app.ui.theme.neutralLight
import com.gardarel.js.R

/** The response time criterion: the host's time over the meter's segments, good to poor. */
@Composable
fun ResponsivenessCard(item: ResponsivenessCardItem) {
    // isInformation is set from requirementMet, and no banner is passed.
    TitledSection(
        iconId = R.drawable.ic_clock,
        title = stringResource(R.string.responsiveness),
        subtitle = item.subtitle,
        footer = item.actionButton,
        isInformation = item.requirementMet,
        banner = null,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Text(item.text, modifier = Modifier.align(Alignment.CenterHorizontally), color = MaterialTheme.colors.contentPrimary, style = Typography.displayMedium)
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            // Each segment's width is proportional to endScale - startScale. For spans of 0–0.5,
            // 0.5–0.8 and 0.8–1, the widths are in the ratio 5:3:2. The span is held to at least
            // 0.01 because Compose requires a weight above zero, so a zero or reversed span still
            // gets a thin column instead of throwing.
            item.segments.forEach { segment ->
                Column(modifier = Modifier.weight((segment.endScale - segment.startScale).coerceAtLeast(0.01f))) {
                    Spacer(modifier = Modifier.fillMaxWidth().height(8.dp).background(segment.indicatorColor.toContentColor()))
                    Text(segment.label, color = AppColorPalette.textSecondary(MaterialTheme.colors), style = Typography.labelSmall)
                }
            }
        }
    }
}

/** The reservations criterion: the count in the assessment period and its months. */
@Composable
fun ReservationsCard(item: ReservationsCardItem) {
    TitledSection(
        iconId = R.drawable.ic_calendar,
        title = stringResource(R.string.reservations),
        subtitle = item.subtitle,
        footer = item.actionButton,
        isInformation = item.requirementMet,
        banner = null,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // The count is drawn in the item's indicator color, while the responsiveness headline
        // always uses the primary content color.
        Text(
            item.currentReservationCount.toString(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = item.indicatorColor.toContentColor(),
            style = Typography.displayLarge
        )
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            item.months.forEach { month ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // SelectedStatus uses the primary content color, UnselectedStatus the
                    // secondary text color, and any other status the light neutral color. The dot
                    // and the month name share that color.
                    val color = when (month.status) {
                        ReservationStatus.SelectedStatus -> MaterialTheme.colors.contentPrimary
                        ReservationStatus.UnselectedStatus -> AppColorPalette.textSecondary(MaterialTheme.colors)
                        else -> AppColorPalette.neutralLight(MaterialTheme.colors)
                    }
                    Spacer(modifier = Modifier.size(12.dp).background(color, CircleShape))
                    Text(month.name, color = color, style = Typography.labelLarge)
                }
            }
        }
    }
}

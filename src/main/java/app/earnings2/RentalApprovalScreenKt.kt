/*
 * Draws a scrolling column with rounded top corners that shows an approval result, a calendar
 * card, a payout card and a timing card, followed by a full-width action button. ScreenContent
 * stacks these in a fixed order and passes one ScreenState down to the sections that need it.
 * CalendarSection, ApprovedScreen and ClockSection each wrap their text in IconCard, which draws a
 * circular icon followed by the caller's content. Callbacks in the state, such as dismiss and the
 * action button's onClick, go straight to clickable elements. The only state the code keeps is the
 * remembered scroll position.
 */
package app.earnings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.earnings2.PayoutViewModel.ScreenState
import app.review.Success
import app.ui.theme.ActionButtonData
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.bodyText
import app.ui.theme.cardBackground
import app.ui.theme.cardText
import app.ui.theme.headerText
import app.ui.theme.iconBackground
import app.ui.theme.iconTint
import app.button.drawButton
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import com.gardarel.js.R

// Sample state with no-op callbacks.
private val preview = PayoutViewModel.ScreenState(
    subtitle = "You approved Jordan to rent your 20 x 20 garage.",
    renterStartDate = "10/1/22",
    firstPayout = Success("11/1/22"),
    actionButtonData = ActionButtonData(
        text = "Done",
        onClick = {},
    ),
    refreshPayoutClick = {},
    firstPayoutInfoClickAction = {},
    dismiss = {},
)

@Composable
fun ScreenContent(screenState: ScreenState) {
    // Modifier order matters here. Clip comes before background, so the surface color is cut to
    // the rounded top corners. verticalScroll comes before padding, so the 24dp horizontal padding
    // applies to the scrolled content rather than to the outer frame.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(MaterialTheme.colors.surface)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        VerticalSpacer(24.dp)

        WayToGoSection(screenState)
        VerticalSpacer(12.dp)
        Text(
            text = screenState.subtitle,
            color = MaterialTheme.colors.bodyText,
            style = Typography.bodyLarge,
        )

        VerticalSpacer(16.dp)
        Divider()

        VerticalSpacer(16.dp)
        Text(
            text = stringResource(id = R.string.what_happens_next),
            color = MaterialTheme.colors.bodyText,
            style = Typography.titleLarge,
        )
        VerticalSpacer(12.dp)

        CalendarSection(screenState)
        VerticalSpacer(12.dp)

        // The payout card hands the whole state to PayoutContent. That function decides which
        // payout fields it reads.
        ApprovedScreen(screenContentState = screenState)
        VerticalSpacer(12.dp)

        ClockSection()
        VerticalSpacer(16.dp)

        // The button's enabled flag comes from isEnabled on the state's ActionButtonData. The
        // sample state never sets that flag, so it relies on the class default.
        val actionButtonData = screenState.actionButtonData
        drawButton(
            onClick = actionButtonData.onClick,
            text = actionButtonData.text,
            modifier = Modifier.fillMaxWidth(),
            enabled = actionButtonData.isEnabled,
        )
        VerticalSpacer(24.dp)
    }
}

@Composable
fun CalendarSection(
    screenState: ScreenState
) {
    IconCard(drawableResId = R.drawable.ic_calendar) {
        Column {
            Text(
                text = stringResource(id = R.string.renter_start_date_colon_space),
                color = MaterialTheme.colors.cardText,
                style = Typography.bodyLarge,
            )
            Text(
                text = screenState.renterStartDate,
                color = MaterialTheme.colors.cardText,
                style = Typography.titleSmall,
            )
        }
    }
}

@Composable
fun WayToGoSection(
    screenState: ScreenState
) {
    // weight(1f) gives the title all the width the close button leaves free. A long title
    // therefore wraps instead of pushing the button off the row. Top alignment keeps the button
    // level with the title's first line.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Text(
            text = stringResource(id = R.string.way_to_go),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.headerText,
            style = Typography.displayMedium,
        )
        // sizeIn keeps the touch target at least 48 by 48 dp whatever the icon's own size. A tap
        // calls the state's dismiss callback directly.
        IconButton(
            onClick = screenState.dismiss,
            modifier = Modifier
                .sizeIn(minHeight = 48.dp, minWidth = 48.dp),
            content = EarningsPreviews.closeIconContent,
        )
    }
}

@Composable
fun ApprovedScreen(screenContentState: ScreenState) {
    IconCard(drawableResId = R.drawable.ic_money_bag) {
        Column {
            PayoutContent(screenContentState)
        }
    }
}

@Composable
fun ClockSection() {
    // The card's text is a prebuilt composable taken from EarningsPreviews. Because of that, this
    // section reads nothing from ScreenState and takes no parameters.
    IconCard(
        drawableResId = R.drawable.ic_clock_fast,
        content = EarningsPreviews.depositsTextContent,
    )
}

/**
 * Shared card layout: a full-width rounded row with a 16dp horizontal and 12dp vertical inset. The
 * content slot is drawn after the icon.
 */
@Composable
fun IconCard(
    drawableResId: Int,
    content: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.cardBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description. The chain size, clip,
        // background, padding makes a 30dp tinted circle. The glyph is then drawn inside a 5dp
        // inset, which leaves 30 − 2 × 5 = 20dp for it.
        Icon(
            painter = painterResource(id = drawableResId),
            contentDescription = null,
            modifier = Modifier
                .size(size = 30.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colors.iconBackground)
                .padding(5.dp),
            tint = AppColorPalette.iconTint(MaterialTheme.colors),
        )
        HorizontalSpacer(12.dp)
        // Content sits after the icon without a weight. It is measured at its own width within
        // whatever the row has left.
        content()
    }
}

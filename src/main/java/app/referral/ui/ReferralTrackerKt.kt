/*
 * Renders a referral tracker from a ReferralState, either as an empty-state card showing an invite
 * address with a copy button or as a table of referral sections. For the table, SectionList
 * computes one date width and one remind width and passes both to the header row and to every
 * entry row, so the three columns line up across all sections. Each SectionCard maps its color
 * enum to a theme accent, draws a divider before every section but the first, then its header, its
 * entry rows and an optional "see more" button. Each entry row splits into a weighted contact
 * cell, a fixed-width date cell and a fixed-width reminder cell whose button is hidden, disabled
 * or enabled according to the entry's status.
 */
package app.referral.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardarel.js.R
import components.AppText
import components.RemoteImage
import components.SecondaryButton
import components.TertiaryButton
import referral.ReferralTrackerModel.ReferralState
import theme.BodyTextStyle
import theme.LabelTextStyle
import theme.blueAccent
import theme.borderColor
import theme.cardBackground
import theme.grayAccent
import theme.greenAccent
import theme.iconActive
import theme.iconDisabled
import theme.text
import theme.textSecondary
import theme.textTertiary
import theme.yellowAccent
import ui.HorizontalSpace
import ui.VerticalSpace
import ui.spToDp

/** Sample data */
private val sampleState = ReferralState.ReferralSectionList(
    sections = listOf(
        ReferralState.ReferralSection(
            iconRes = R.drawable.ic_send,
            title = R.string.one_dot_referral_invitation_sent,
            color = ReferralState.SectionColor.GRAY,
            entries = listOf(
                ReferralState.ReferralEntry(
                    listingId = null,
                    title = "friend.one@mail.example",
                    date = "08-23-22",
                    status = ReferralState.ReferralStatus.DISABLED,
                    onRemind = {}
                ),
                ReferralState.ReferralEntry(
                    listingId = null,
                    title = "friend.two@mail.example",
                    date = "08-23-22",
                    status = ReferralState.ReferralStatus.ENABLED,
                    onRemind = {}
                ),
                ReferralState.ReferralEntry(
                    listingId = null,
                    title = "friend.two@mail.example",
                    date = "08-23-22",
                    status = ReferralState.ReferralStatus.ENABLED,
                    onRemind = {}
                )
            ),
            showMore = true,
            onAction = {},
            onSeeMore = {}
        ),
        ReferralState.ReferralSection(
            iconRes = R.drawable.ic_lightning,
            title = R.string.two_dot_created_an_account,
            color = ReferralState.SectionColor.YELLOW,
            entries = listOf(
                ReferralState.ReferralEntry(
                    listingId = "abc.com",
                    title = "Alex Sample",
                    date = "08-23-22",
                    status = ReferralState.ReferralStatus.ENABLED,
                    onRemind = {}
                ),
                ReferralState.ReferralEntry(
                    listingId = "abc.com",
                    title = "Jordan Sample",
                    date = "08-17-22",
                    status = ReferralState.ReferralStatus.ENABLED,
                    onRemind = {}
                )
            ),
            showMore = false,
            onAction = {},
            onSeeMore = {}
        ),
        ReferralState.ReferralSection(
            iconRes = R.drawable.ic_home,
            title = R.string.three_dot_published_listing,
            color = ReferralState.SectionColor.BLUE,
            entries = listOf(
                ReferralState.ReferralEntry(
                    listingId = "abc.com",
                    title = "Casey Sample",
                    date = "08-22-22",
                    status = ReferralState.ReferralStatus.HIDDEN,
                    onRemind = {}
                )
            ),
            showMore = false,
            onAction = {},
            onSeeMore = {}
        ),
        ReferralState.ReferralSection(
            iconRes = R.drawable.ic_ribbon_check,
            title = R.string.four_dot_received_reservation,
            color = ReferralState.SectionColor.GREEN,
            entries = listOf(
                ReferralState.ReferralEntry(
                    listingId = "abc.com",
                    title = "Morgan Sample",
                    date = "08-24-22",
                    status = ReferralState.ReferralStatus.HIDDEN,
                    onRemind = {}
                )
            ),
            showMore = false,
            onAction = {},
            onSeeMore = {}
        )
    )
)

/**
 * Holds the two values EmptyState reads: the address text to display and the callback run by its
 * copy button.
 */
private val sampleEmptyState = ReferralState.EmptyReferralState(
    address = "https://www.app.example/invite/friend-123456",
    onCopy = {}
)

/**
 * Root composable.
 */
@Composable
fun ReferralTracker(state: ReferralState) {
    // Only the two handled subtypes produce UI; any other ReferralState falls into the else branch
    // and composes nothing.
    when (state) {
        is ReferralState.EmptyReferralState -> EmptyState(state)
        is ReferralState.ReferralSectionList -> SectionList(state)
        else -> {}
    }
}

@Composable
fun EmptyState(emptyState: ReferralState.EmptyReferralState) {
    // Modifier order matters here: the first 24dp padding is an outer margin, clip, background and
    // border then shape the card, and the last 16dp padding is the inner space between the border
    // and the content.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(LocalColors.current.cardBackground)
            .border(1.dp, LocalColors.current.borderColor, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centered, because the column centers its children horizontally and a multi-line title
        // also needs its lines centered.
        Text(
            text = stringResource(R.string.referral_tracker_empty_state_title),
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = BodyTextStyle
        )
        VerticalSpace(16.dp)
        // The address sits in its own rounded box filled with the border color, which sets it
        // apart from the card background.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(LocalColors.current.borderColor)
                .padding(16.dp)
        ) {
            AppText(
                text = emptyState.address,
                color = LocalColors.current.text,
                style = LabelTextStyle
            )
        }
        VerticalSpace(8.dp)
        // The button only forwards to the state's onCopy callback; any copying is done by whoever
        // built the state.
        SecondaryButton(
            onClick = { emptyState.onCopy() },
            text = stringResource(R.string.copy),
            modifier = Modifier.fillMaxWidth(),
            icon = painterResource(R.drawable.ic_copy)
        )
    }
}

@Composable
fun SectionList(state: ReferralState.ReferralSectionList) {
    // Column widths follow the font scale
    val dateWidth = spToDp(72.sp)
    // The same two widths go to EntryHeaders and to every EntryRow, so a header label and its
    // column share one exact width.
    val remindWidth = spToDp(56.sp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row is drawn once above all sections, not once per section.
        VerticalSpace(24.dp)
        EntryHeaders(dateWidth, remindWidth)
        // The index lets SectionCard treat the first section differently; each card is followed by
        // 12dp of space, the last one included.
        state.sections.forEachIndexed { index, section ->
            SectionCard(section, index, dateWidth, remindWidth)
            VerticalSpace(12.dp)
        }
    }
}

@Composable
fun ContactRow(
    color: Color,
    entry: ReferralState.ReferralEntry,
    modifier: Modifier
) {
    // EntryRow gives this row a bounded height through its own IntrinsicSize.Min; that bound is
    // what lets the marker bar's fillMaxHeight stretch to the tallest of the avatar and the title
    // text.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Colored marker bar
        Box(
            modifier = Modifier
                .width(3.dp)
                .fillMaxHeight()
                .padding(vertical = 2.dp)
                .clip(CircleShape)
                .background(color)
        )
        HorizontalSpace(2.dp)
        // A fixed 24dp box gives the placeholder icon and the remote image the same footprint, so
        // titles start at the same x position either way.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Entry avatar: placeholder icon or image
            if (entry.listingId == null) {
                Icon(
                    painter = painterResource(R.drawable.ic_person_circle),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = LocalColors.current.text
                )
            } else {
                // The non-null listingId is passed directly as the image URL.
                RemoteImage(
                    url = entry.listingId,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        HorizontalSpace(6.dp)
        // Entry title (name or email)
        Text(
            text = entry.title,
            color = LocalColors.current.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BodyTextStyle
        )
    }
}

/**
 * The width comes from SectionList and matches the header's date column; the text is centered to
 * match the header's centered label.
 */
@Composable
fun EntryDate(
    width: Dp,
    entry: ReferralState.ReferralEntry
) {
    Row(
        modifier = Modifier
            .width(width)
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = entry.date,
            color = LocalColors.current.textTertiary,
            style = BodyTextStyle
        )
    }
}

/**
 * The colored label uses weight(1f, fill = false), so it shrinks to fit its content but can never
 * grow past the space left for the spacer and the info button; a long title wraps inside the label
 * instead of pushing the button off screen.
 */
@Composable
fun SectionHeader(
    color: Color,
    section: ReferralState.ReferralSection
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .weight(1f, fill = false)
                .background(color)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Sizing the icon to the body text's line height keeps it the same height as one line
            // of the title.
            Icon(
                painter = painterResource(section.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(spToDp(BodyTextStyle.lineHeight)),
                tint = LocalColors.current.text
            )
            HorizontalSpace(2.dp)
            Text(
                text = stringResource(section.title),
                color = LocalColors.current.text,
                style = BodyTextStyle
            )
        }
        HorizontalSpace(8.dp)
        // The info button is also sized to the body line height and calls the section's onAction
        // when tapped.
        IconButton(
            onClick = section.onAction,
            modifier = Modifier.size(spToDp(BodyTextStyle.lineHeight))
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null
            )
        }
    }
}

/**
 * The friend label takes weight(1f), matching the weighted ContactRow in each entry, while the
 * date and remind labels take the same fixed widths as the entry cells, so each label sits over
 * its column.
 */
@Composable
fun EntryHeaders(
    dateWidth: Dp,
    remindWidth: Dp
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.friend),
            color = LocalColors.current.textSecondary,
            style = BodyTextStyle
        )
        Text(
            modifier = Modifier.width(dateWidth),
            text = stringResource(R.string.date),
            color = LocalColors.current.textSecondary,
            style = BodyTextStyle,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.width(remindWidth),
            text = stringResource(R.string.remind),
            color = LocalColors.current.textSecondary,
            style = BodyTextStyle,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Declared on ColumnScope so it can call EntryRow, which needs that scope; its children are added
 * straight into SectionList's column rather than into a column of their own.
 */
@Composable
fun ColumnScope.SectionCard(
    section: ReferralState.ReferralSection,
    index: Int,
    dateWidth: Dp,
    remindWidth: Dp
) {
    // Because this when is used as an expression and has no else, it must cover every SectionColor
    // value; adding a new value will not compile until it is mapped here.
    val color = when (section.color) {
        ReferralState.SectionColor.GRAY -> LocalColors.current.grayAccent
        ReferralState.SectionColor.BLUE -> LocalColors.current.blueAccent
        ReferralState.SectionColor.GREEN -> LocalColors.current.greenAccent
        ReferralState.SectionColor.YELLOW -> LocalColors.current.yellowAccent
    }

    // Index 0 gets only 8dp of space above its header; index 1 and later get a divider followed by
    // 12dp, so dividers appear only between sections.
    if (index > 0) {
        Divider()
        VerticalSpace(12.dp)
    } else {
        VerticalSpace(8.dp)
    }
    SectionHeader(color, section)
    // The row index lets EntryRow add 8dp of space above the first row only, separating it from
    // the section header.
    section.entries.forEachIndexed { rowIdx, entry ->
        EntryRow(rowIdx, color, entry, dateWidth, remindWidth)
    }
    // The full-width "see more" button appears only when the section sets showMore and calls
    // onSeeMore; no entries are added here.
    if (section.showMore) {
        TertiaryButton(
            onClick = section.onSeeMore,
            text = stringResource(R.string.see_more),
            modifier = Modifier
                .fillMaxWidth(),
            textStyle = LabelTextStyle,
            icon = painterResource(R.drawable.ic_chevron_down_bold)
        )
    }
}

/**
 * IntrinsicSize.Min gives all three cells one shared height, so the marker bar, the date and the
 * reminder button are centered on the same line even when a title or avatar is taller.
 */
@Composable
fun ColumnScope.EntryRow(
    idx: Int,
    color: Color,
    entry: ReferralState.ReferralEntry,
    dateWidth: Dp,
    remindWidth: Dp
) {
    if (idx == 0) {
        VerticalSpace(8.dp)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the contact cell whatever width the two fixed columns leave; its
        // one-line ellipsized title truncates instead of squeezing them.
        ContactRow(
            color = color,
            entry = entry,
            modifier = Modifier.weight(1f)
        )
        EntryDate(dateWidth, entry)
        ReminderButton(remindWidth, entry)
    }
}

/**
 * The minimum height of 21sp converted to dp keeps a row at least as tall as the button, so rows
 * stay the same height even when the button is hidden.
 */
@Composable
fun ReminderButton(
    size: Dp,
    entry: ReferralState.ReferralEntry
) {
    Row(
        modifier = Modifier
            .width(size)
            .fillMaxHeight()
            .defaultMinSize(minHeight = spToDp(21.sp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val status = entry.status
        // A HIDDEN status leaves the cell empty but still at its full width, which keeps the date
        // column aligned with the other rows.
        if (status != ReferralState.ReferralStatus.HIDDEN) {
            // DISABLED shows the button but turns clicks off; only ENABLED lets a tap reach
            // onRemind.
            IconButton(
                onClick = entry.onRemind,
                modifier = Modifier
                    .size(spToDp(21.sp)),
                enabled = status == ReferralState.ReferralStatus.ENABLED
            ) {
                // The tint follows the same status check as the enabled flag: the active color for
                // ENABLED and the disabled color for DISABLED.
                Icon(
                    painter = painterResource(R.drawable.ic_envelope),
                    contentDescription = null,
                    modifier = Modifier
                        .size(spToDp(21.sp)),
                    tint = if (status == ReferralState.ReferralStatus.ENABLED) {
                        LocalColors.current.iconActive
                    } else {
                        LocalColors.current.iconDisabled
                    }
                )
            }
        }
    }
}

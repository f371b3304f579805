/*
 * Renders a referral bonus tracker with Jetpack Compose. TrackerStateContent chooses between an
 * empty card that offers a share link and a loaded view laid out as a horizontally scrolling
 * table. In the loaded view, one ScrollState is shared by the table column, by the section titles
 * and by the fade overlays. The titles shift by the scrolled amount so they stay in place, and the
 * overlay widths follow the scroll fraction. The step header row and every entry row use four
 * 172dp slots with 24dp outer and 8dp inner gaps, so the columns line up. Each progress cell
 * animates from zero up to its entry's fraction.
 */
package com.gardarel.referralv3.tracker

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardarel.appresources.material2.components.Avatar
import com.gardarel.appresources.material2.components.LinkText
import com.gardarel.appresources.material2.components.Material2Button
import com.gardarel.appresources.material2.helpers.HorizontalSpacer
import com.gardarel.appresources.material2.helpers.VerticalSpacer
import com.gardarel.appresources.material2.helpers.pxToDp
import com.gardarel.appresources.material2.helpers.spToDp
import com.gardarel.referralv3.R
import com.gardarel.referralv3.tracker.ReferralV3TrackerViewModel.BonusEntry
import com.gardarel.referralv3.tracker.ReferralV3TrackerViewModel.TrackerState
import palette.ProgressFillDark
import palette.ProgressFillLight
import theme.bodyDefault
import theme.captionDefault
import theme.subheadlineDefault
import theme.subheadlineSemibold
import theme.surfaceBorderDefault
import theme.surfaceContainerSubdued
import theme.surfaceContentBrand
import theme.surfaceContentDefault
import theme.surfaceContentEmphasis
import theme.surfaceContentPrimary
import theme.surfaceContentSubdued
import theme.surfaceDivider
import theme.titleSemibold

/**
 * Sample empty state that holds a share URL and a share callback that does nothing.
 */
private val previewEmptyState = TrackerState.EmptyState(
    shareUrl = "www.gardarel.com/invited/name-123456",
    onShareLinkClicked = {},
)

/**
 * Sample loaded state with two entries in each of the three lists and no-op step callbacks. One
 * in-review entry has a long referrer name, which ReferralHeader cuts to one line with an ellipsis
 * when it does not fit.
 */
private val previewLoadedStateA = TrackerState.LoadedState(
    activeReferrals = listOf(
        BonusEntry(
            referrerName = "Elias F.",
            avatarUrl = null,
            firstTargetValue = "$0",
            secondTargetValue = "$500",
            progressFraction = 0.5f,
            firstEarnedValue = "$250",
            secondEarnedValue = "$1,000",
            registrationDate = "Aug 6, 2024",
        ),
        BonusEntry(
            referrerName = "Jake G.",
            avatarUrl = null,
            firstTargetValue = "$500",
            secondTargetValue = "$1,000",
            progressFraction = 0.8f,
            firstEarnedValue = "$900",
            secondEarnedValue = "$1,000",
            registrationDate = "Jun 5, 2024",
        ),
    ),
    pastReferrals = listOf(
        BonusEntry(
            referrerName = "Elias F.",
            avatarUrl = null,
            firstTargetValue = "$0",
            secondTargetValue = "$500",
            progressFraction = 0.5f,
            firstEarnedValue = "$250",
            secondEarnedValue = "$1,000",
            registrationDate = "Aug 6, 2024",
        ),
        BonusEntry(
            referrerName = "Jake G.",
            avatarUrl = null,
            firstTargetValue = "$9,000",
            secondTargetValue = "$10,000",
            progressFraction = 0.2f,
            firstEarnedValue = "$4,000",
            secondEarnedValue = "$5,000",
            registrationDate = "Jun 5, 2024",
        ),
    ),
    inReviewReferrals = listOf(
        BonusEntry(
            referrerName = "ALongNameHere F.",
            avatarUrl = null,
            firstTargetValue = "$0",
            secondTargetValue = "$500",
            progressFraction = 0.5f,
            firstEarnedValue = "$250",
            secondEarnedValue = "$1,000",
            registrationDate = "Aug 6, 2024",
        ),
        BonusEntry(
            referrerName = "Jake G.",
            avatarUrl = null,
            firstTargetValue = "$500",
            secondTargetValue = "$1,000",
            progressFraction = 0.7f,
            firstEarnedValue = "$900",
            secondEarnedValue = "$1,000",
            registrationDate = "Jun 5, 2024",
        ),
    ),
    onFirstStepButtonClicked = {},
    onSecondStepButtonClicked = {},
    onThirdStepButtonClicked = {},
    onFourthStepButtonClicked = {},
)

/**
 * Routes EmptyState to the share card and LoadedState to the scrolling table. The state object is
 * passed on whole, so its callbacks reach the buttons unchanged.
 */
@Composable
internal fun TrackerStateContent(
    state: TrackerState,
) {
    when (state) {
        is TrackerState.EmptyState -> EmptyStateContent(emptyState = state)
        is TrackerState.LoadedState -> BonusTrackerContent(loadedState = state)
    }
}

/**
 * Draws a bordered card with a centered message, the share URL in a tinted box, and a full-width
 * button that calls onShareLinkClicked.
 */
@Composable
internal fun EmptyStateContent(
    emptyState: TrackerState.EmptyState,
) {
    // The first 24dp padding comes before clip and background, so it lies outside the card; the
    // last 16dp padding lies inside the border. Clip and border use the same 12dp shape so the
    // fill and the outline corners match.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surfaceContainerSubdued)
            .border(1.dp, MaterialTheme.colors.surfaceBorderDefault, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2132084901),
            color = MaterialTheme.colors.surfaceContentPrimary,
            textAlign = TextAlign.Center,
            style = subheadlineDefault,
        )
        VerticalSpacer(16.dp)
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colors.surfaceBorderDefault)
                .padding(16.dp),
        ) {
            // No click handler is passed to LinkText here; the share action is wired only to the
            // button below.
            LinkText(
                text = emptyState.shareUrl,
                color = MaterialTheme.colors.surfaceContentBrand,
                style = bodyDefault,
            )
        }
        VerticalSpacer(8.dp)
        Material2Button(
            onClick = { emptyState.onShareLinkClicked() },
            text = stringResource(R.string.referrals_v3_empty_state_button_title),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = painterResource(2131231238),
        )
    }
}

/**
 * Stacks the scrolling column and two edge overlays in one Box. The overlays are declared after
 * the column, so they draw on top of it.
 */
@Composable
internal fun BonusTrackerContent(
    loadedState: TrackerState.LoadedState,
) {
    // maxValue is 0 when the content fits without scrolling, and the guard below keeps that case
    // from dividing by zero. For example, a value of 300 with a maxValue of 600 gives a progress
    // of 0.5.
    val scrollState = rememberScrollState()

    // Scroll progress: 0f = start, 1f = fully scrolled to the end
    val scrollProgress = if (scrollState.maxValue > 0) scrollState.value.toFloat() / scrollState.maxValue else 0f

    // height(IntrinsicSize.Min) makes the Box as tall as the table's intrinsic height, so the
    // overlays' fillMaxHeight covers the table and not the whole parent.
    Box(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        // width(IntrinsicSize.Max) makes the column as wide as its widest child. Dividers using
        // fillMaxWidth then span the full table width rather than only the viewport.
        Column(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .width(IntrinsicSize.Max),
        ) {
            // Sections stack in this order: step headers, active rows, the past section, then the
            // in-review section, all in one column under one scroll.
            TrackerSteps(loadedState)
            ReferralRows(loadedState)
            ActiveReferralsSection(loadedState, scrollState = scrollState)
            ReferralListSection(loadedState, scrollState = scrollState)
        }
        FadeOverlayStart(
            modifier = Modifier.align(Alignment.CenterStart),
            scrollProgress = scrollProgress,
        )
        FadeOverlayEnd(
            modifier = Modifier.align(Alignment.CenterEnd),
            scrollProgress = scrollProgress,
        )
    }
}

/**
 * Builds the header row of four step labels. Each label is paired by position with its info-button
 * callback and sits in a 172dp slot matching the cell widths in ReferralRow.
 */
@Composable
internal fun TrackerSteps(
    loadedState: TrackerState.LoadedState,
) {
    // Steps
    val steps = listOf(
        stringResource(R.string.referrals_v3_step_invite),
        stringResource(R.string.referrals_v3_step_sign_in),
        stringResource(R.string.referrals_v3_step_clear_background),
        stringResource(R.string.referrals_v3_step_get_rewarded),
    )
    val actions = listOf(
        loadedState.onFirstStepButtonClicked,
        loadedState.onSecondStepButtonClicked,
        loadedState.onThirdStepButtonClicked,
        loadedState.onFourthStepButtonClicked,
    )

    Row {
        HorizontalSpacer(24.dp)
        // zip pairs labels and callbacks by index, and both lists hold four items, so every step
        // gets a callback. The 8dp gap is skipped before the first slot, which gives a total of 24
        // + 4×172 + 3×8 + 24 = 760dp, the same as a ReferralRow.
        steps.zip(actions).forEachIndexed { index, (text, onClick) ->
            if (index != 0) {
                HorizontalSpacer(8.dp)
            }
            Row(
                modifier = Modifier
                    .width(172.dp)
                    .padding(top = 32.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets a long label shrink and end in an ellipsis so the
                // icon stays visible, without stretching short labels across the slot.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f, fill = false),
                    color = MaterialTheme.colors.surfaceContentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subheadlineDefault,
                )
                HorizontalSpacer(4.dp)
                // The button size comes from 18sp through spToDp, so it scales with the font size.
                // The icon has a null content description.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(spToDp(18.sp)),
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                    )
                }
            }
        }
        HorizontalSpacer(24.dp)
    }
}

/**
 * Draws one table line for an entry: header, progress bar, earnings and registration date, each
 * 172dp wide with the same gaps as TrackerSteps. The caller's modifier is applied first, so an
 * alpha passed in dims the whole row, padding included.
 */
@Composable
internal fun ReferralRow(
    item: BonusEntry,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalSpacer(24.dp)
        ReferralHeader(172.dp, item)
        HorizontalSpacer(8.dp)
        EarningProgressBarCell(172.dp, item)
        HorizontalSpacer(8.dp)
        EarningAmountText(172.dp, item)
        HorizontalSpacer(8.dp)
        // ReferrerNameText shows the entry's registrationDate.
        ReferrerNameText(172.dp, item)
        HorizontalSpacer(24.dp)
    }
}

/**
 * Shows the two target values above a rounded progress bar. The 32dp end padding narrows the bar
 * to 140dp of its 172dp cell.
 */
@Composable
internal fun EarningProgressBarCell(width: Dp, item: BonusEntry) {
    Column(
        modifier = Modifier
            .width(width)
            .padding(vertical = 4.dp)
            .padding(end = 32.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Starts at zero so the bar animates up to the item's progress
        var progress by rememberSaveable { mutableStateOf(0f) }
        // The bar eases toward progress over 1500ms and counts as settled within 0.001 of it.
        // Because progress is saveable, after the UI is recreated the bar starts from the saved
        // fraction instead of replaying from zero.
        val animatedProgress by animateFloatAsState(
            targetValue = progress,
            animationSpec = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
            visibilityThreshold = 0.001f,
            label = "Progress anim",
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = item.firstTargetValue,
                color = MaterialTheme.colors.surfaceContentDefault,
                style = captionDefault,
            )
            // The weighted spacer pushes the second target value to the right edge, so the two
            // labels sit over the two ends of the bar.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = item.secondTargetValue,
                color = MaterialTheme.colors.surfaceContentDefault,
                style = captionDefault,
            )
        }
        VerticalSpacer(4.dp)
        // The fill color switches between the light and dark palette entries depending on the
        // theme's isLight flag.
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
            color = if (MaterialTheme.colors.isLight) ProgressFillLight else ProgressFillDark,
            backgroundColor = MaterialTheme.colors.surfaceDivider,
            strokeCap = StrokeCap.Round,
        )
        // Runs after the first composition and again whenever progressFraction changes. It sets
        // the target so the bar animates from its current value, for example from 0 to 0.8 the
        // first time the cell is shown.
        LaunchedEffect(item.progressFraction) {
            progress = item.progressFraction
        }
    }
}

/**
 * Builds text such as "$900 / $1,000 " followed by the lowercased referrals_v3_earned string. The
 * first earned value uses the emphasis color and the rest uses the subdued color.
 */
@Composable
internal fun EarningAmountText(width: Dp, item: BonusEntry) {
    Row(
        modifier = Modifier
            .width(width)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val baseStyle = subheadlineSemibold.copy(color = MaterialTheme.colors.surfaceContentSubdued)
        val emphasisStyle = subheadlineSemibold.copy(color = MaterialTheme.colors.surfaceContentEmphasis)
        val text = buildAnnotatedString {
            // Both a paragraph style and a span style are pushed; the two pop calls at the end
            // close them in reverse order, so every appended piece falls inside both.
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())
            // withStyle pops its own span after the first value, so the slash and everything after
            // it return to the subdued base span.
            withStyle(emphasisStyle.toSpanStyle()) {
                append(item.firstEarnedValue)
            }
            append(" / ")
            append(item.secondEarnedValue)
            append(" ")
            // Kotlin's lowercase() with no argument is locale-invariant, so the result does not
            // depend on the device language.
            append(stringResource(R.string.referrals_v3_earned).lowercase())
            pop()
            pop()
        }
        // Span colors inside the annotated text take precedence over the color passed here, and
        // the two-line limit applies to the whole combined string.
        Text(
            text = text,
            color = MaterialTheme.colors.surfaceContentSubdued,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = subheadlineSemibold,
        )
    }
}

/**
 * Shows a 32dp avatar and then the referrer name on one line with an ellipsis. avatarUrl is passed
 * straight to Avatar, including when it is null.
 */
@Composable
internal fun ReferralHeader(width: Dp, item: BonusEntry) {
    Row(
        modifier = Modifier
            .width(width)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(item.avatarUrl, modifier = Modifier.size(32.dp))
        HorizontalSpacer(8.dp)
        Text(
            text = item.referrerName,
            color = MaterialTheme.colors.surfaceContentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = subheadlineDefault,
        )
    }
}

/**
 * Shows the registration date on up to two lines, with an ellipsis past that. IntrinsicSize.Min
 * height keeps the cell no taller than its text.
 */
@Composable
internal fun ReferrerNameText(width: Dp, item: BonusEntry) {
    Row(
        modifier = Modifier
            .width(width)
            .padding(vertical = 4.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.registrationDate,
            color = MaterialTheme.colors.surfaceContentDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = subheadlineSemibold,
        )
    }
}

/**
 * Renders in-review entries under a title and a divider, with each row at half opacity. When the
 * list is empty nothing is drawn, not even the title.
 */
@Composable
internal fun ReferralListSection(
    loadedState: TrackerState.LoadedState,
    scrollState: ScrollState,
) {
    // scrollState.value is in pixels, so pxToDp converts it before offset. A scroll of 300px moves
    // the title right by the same distance and cancels out the scroll.
    if (loadedState.inReviewReferrals.isNotEmpty()) {
        // The offset keeps the title in view while the rows scroll horizontally
        Text(
            text = stringResource(2132083429),
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp)
                .offset(x = pxToDp(scrollState.value)),
            color = MaterialTheme.colors.surfaceContentDefault,
            style = titleSemibold,
        )
        // fillMaxWidth spans the column's intrinsic width, then 24dp of horizontal padding insets
        // the line to match the rows' outer spacers.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp),
            color = MaterialTheme.colors.surfaceDivider,
            thickness = 1.dp,
        )
        loadedState.inReviewReferrals.forEach {
            // alpha(0.5f) is passed as the row's modifier, so the whole row, avatar and bar
            // included, is drawn at half opacity.
            ReferralRow(it, modifier = Modifier.alpha(0.5f))
        }
    }
}

/**
 * Renders active entries directly below the step row, with no title or divider of their own.
 */
@Composable
internal fun ReferralRows(
    loadedState: TrackerState.LoadedState,
) {
    loadedState.activeReferrals.forEach {
        ReferralRow(it)
    }
}

/**
 * Renders pastReferrals under its own title and divider at full opacity. When that list is empty
 * nothing is drawn.
 */
@Composable
internal fun ActiveReferralsSection(
    loadedState: TrackerState.LoadedState,
    scrollState: ScrollState,
) {
    if (loadedState.pastReferrals.isNotEmpty()) {
        // The offset keeps the title in view while the rows scroll horizontally
        Text(
            text = stringResource(2132084726),
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp)
                .offset(x = pxToDp(scrollState.value)),
            color = MaterialTheme.colors.surfaceContentDefault,
            style = titleSemibold,
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp),
            color = MaterialTheme.colors.surfaceDivider,
            thickness = 1.dp,
        )
        loadedState.pastReferrals.forEach {
            ReferralRow(it)
        }
    }
}

/**
 * Width grows from 24dp when unscrolled to 48dp when fully scrolled; a progress of 0.5 gives 36dp.
 * The gradient runs from opaque background at the left edge to transparent toward the content.
 */
@Composable
internal fun FadeOverlayStart(modifier: Modifier, scrollProgress: Float) {
    Spacer(
        modifier = modifier
            .width(24.dp * scrollProgress + 24.dp)
            .fillMaxHeight()
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        MaterialTheme.colors.background,
                        MaterialTheme.colors.background.copy(alpha = 0f),
                    )
                )
            )
    )
}

/**
 * Mirrors the start overlay: 48dp when unscrolled and 24dp when fully scrolled, so a progress of
 * 0.25 gives 42dp. The gradient turns opaque toward the right edge.
 */
@Composable
internal fun FadeOverlayEnd(modifier: Modifier, scrollProgress: Float) {
    Spacer(
        modifier = modifier
            .width(24.dp * (1 - scrollProgress) + 24.dp)
            .fillMaxHeight()
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        MaterialTheme.colors.background.copy(alpha = 0f),
                        MaterialTheme.colors.background,
                    )
                )
            )
    )
}

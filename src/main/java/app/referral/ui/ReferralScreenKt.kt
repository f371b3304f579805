/*
 * Renders the referral screen in one of two forms. An empty state shows a card with the referral
 * link and a copy button; an active state shows a horizontally scrolling table: a header row of
 * four labelled columns with info buttons, then rows for the earned, previous and current groups.
 * Header labels and row cells use the same 172 dp widths, 8 dp gaps and 24 dp side margins, so the
 * columns line up. One horizontal scroll state drives everything else: its pixel value offsets the
 * section headers, and its fraction of the maximum sizes the fading overlays at both edges.
 */
package app.referral.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.callbacks.iconButtonSize
import app.oblanex.localizedString
import app.ui.theme.Typography
import app.ui.theme.borderColor
import app.ui.theme.cardBackground
import app.ui.theme.dividerColor
import app.ui.theme.progressColor
import app.ui.theme.textAccent
import app.ui.theme.textLink
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary
import app.ui.theme.textTertiary
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.pxToDp
import app.button.DefaultTextIconButton
import app.button.ProfileAvatar
import app.button.StyledText
import app.referral.ui.ReferralScreenState.InventoryGroup
import app.referral.ui.ReferralScreenState.ReferralState

/**
 * Index of the first header label, so ReferralMilestones adds the 8 dp gap before every label
 * except the first.
 */
private const val defaultIndex = 0

/**
 * Sample states, one of each ReferralState variant, with no-op callbacks and null avatars; the
 * long name in the current list is wider than its cell, so the one-line name text is cut with an
 * ellipsis.
 */
private val referralPreviewStates = listOf<ReferralState>(
    ReferralState.EmptyReferralState(
        referralLink = "www.app.example/invited/name-123456",
        onCopy = {},
    ),
    ReferralState.ActiveReferralState(
        earned = listOf(
            InventoryGroup(
                name = "Alex M.",
                avatar = null,
                lowerBound = "$0",
                upperBound = "$500",
                progress = 0.5f,
                paid = "$250",
                maxPayout = "$1,000",
                endDate = "Aug 6, 2024",
            ),
            InventoryGroup(
                name = "Sam K.",
                avatar = null,
                lowerBound = "$500",
                upperBound = "$1,000",
                progress = 0.8f,
                paid = "$900",
                maxPayout = "$1,000",
                endDate = "Jun 5, 2024",
            ),
        ),
        previous = listOf(
            InventoryGroup(
                name = "Alex M.",
                avatar = null,
                lowerBound = "$0",
                upperBound = "$500",
                progress = 0.5f,
                paid = "$250",
                maxPayout = "$1,000",
                endDate = "Aug 6, 2024",
            ),
            InventoryGroup(
                name = "Sam K.",
                avatar = null,
                lowerBound = "$9,000",
                upperBound = "$10,000",
                progress = 0.2f,
                paid = "$4,000",
                maxPayout = "$5,000",
                endDate = "Jun 5, 2024",
            ),
        ),
        current = listOf(
            InventoryGroup(
                name = "ALongNameHere F.",
                avatar = null,
                lowerBound = "$0",
                upperBound = "$500",
                progress = 0.5f,
                paid = "$250",
                maxPayout = "$1,000",
                endDate = "Aug 6, 2024",
            ),
            InventoryGroup(
                name = "Sam K.",
                avatar = null,
                lowerBound = "$500",
                upperBound = "$1,000",
                progress = 0.7f,
                paid = "$900",
                maxPayout = "$1,000",
                endDate = "Jun 5, 2024",
            ),
        ),
        onQualifiedHost = {},
        onMilestoneProgress = {},
        onReferralBonuses = {},
        onEligibilityEndDate = {},
    ),
)

/**
 * Chooses the empty card or the rewards table by the runtime type of the state.
 */
@Composable
fun ReferralStateContent(
    state: ReferralState,
) = when (state) {
    is ReferralState.EmptyReferralState -> ReferralEmptyState(
        emptyState = state,
    )
    is ReferralState.ActiveReferralState -> ReferralRewardsContent(
        state = state,
    )
}

/**
 * The outer 24 dp padding comes before the clip, so it acts as a margin outside the card. Clip,
 * background and border all use the same 12 dp rounded shape, so the fill and the outline agree.
 * The last 16 dp padding insets the content inside the border.
 */
@Composable
fun ReferralEmptyState(
    emptyState: ReferralState.EmptyReferralState,
) = Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier
        .padding(24.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(MaterialTheme.colorScheme.cardBackground)
        .border(1.dp, MaterialTheme.colorScheme.borderColor, RoundedCornerShape(12.dp))
        .padding(16.dp),
) {
    Text(
        text = localizedString(com.gardarel.js.R.string.referral_tracker_empty_state_title),
        style = Typography.bodyLarge,
        color = MaterialTheme.colorScheme.textPrimary,
        textAlign = TextAlign.Center,
    )

    VerticalSpacer(16.dp)

    // The link sits in its own rounded box filled with the border colour, which sets it apart from
    // the card background.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.borderColor)
            .padding(16.dp),
    ) {
        StyledText(
            text = emptyState.referralLink,
            color = MaterialTheme.colorScheme.textLink,
            style = Typography.labelLarge,
        )
    }

    VerticalSpacer(8.dp)

    // The lambda reads emptyState.onCopy when the button is clicked and passes no arguments.
    DefaultTextIconButton(
        onClick = { emptyState.onCopy() },
        text = localizedString(com.gardarel.js.R.string.copy),
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = painterResource(com.gardarel.js.R.drawable.ic_copy),
    )
}

/**
 * Builds the active table inside a Box. The scrolling column holds all the sections, and two
 * gradient spacers overlay its left and right edges. The same rememberScrollState value feeds the
 * header offsets in the previous and current sections and the ratio used for the edge widths, so
 * all of them move together.
 */
@Composable
private fun ReferralRewardsContent(
    state: ReferralState.ActiveReferralState,
) {
    val scrollState = rememberScrollState()
    // Scroll position as a 0..1 fraction, for example value 150 of maxValue 600 gives 0.25. When
    // the content fits the screen, maxValue is 0, and the guard returns 0 instead of dividing 0 by
    // 0, which would give NaN.
    val ratio = if (scrollState.maxValue > 0) scrollState.value.toFloat() / scrollState.maxValue else 0f

    // Min intrinsic height bounds the Box by the column's height, so the overlay spacers'
    // fillMaxHeight matches the table and does not fill the whole screen.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        // Max intrinsic width makes the column as wide as its widest child, the 760 dp rows.
        // Dividers that use fillMaxWidth therefore span the whole table, not just the visible
        // part.
        Column(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .width(IntrinsicSize.Max),
        ) {
            // Sections are stacked in a fixed order: column labels, earned rows, previous rows,
            // then current rows.
            ReferralMilestones(bonusState = state)

            ReferralEarnedSection(state = state)

            // The raw scroll value in pixels is passed on, and the section converts it to dp for
            // its header offset.
            ReferralPreviousSection(state = state, scrollState = scrollState.value)

            ReferralCurrentSection(state = state, scrollState = scrollState.value)
        }

        // Fading edges whose widths follow the horizontal scroll position
        GradientBar(
            fraction = ratio,
            modifier = Modifier.align(Alignment.CenterStart),
        )

        // The right edge gets the same fraction but sizes itself from 1 minus it, so the two edges
        // grow and shrink in opposite directions.
        ReverseGradientBar(
            fraction = ratio,
            modifier = Modifier.align(Alignment.CenterEnd),
        )
    }
}

/**
 * Header row of four label and callback pairs. The widths add up to 24 + 4 × 172 + 3 × 8 + 24 =
 * 760 dp, the same as a ReferralHistoryItem row, so each label sits above its column.
 */
@Composable
fun ReferralMilestones(
    bonusState: ReferralState.ActiveReferralState,
) = Row {
    HorizontalSpacer(24.dp)

    listOf(
        localizedString(com.gardarel.js.R.string.qualified_host) to bonusState.onQualifiedHost,
        localizedString(com.gardarel.js.R.string.milestone_progress) to bonusState.onMilestoneProgress,
        localizedString(com.gardarel.js.R.string.your_referral_bonuses) to bonusState.onReferralBonuses,
        localizedString(com.gardarel.js.R.string.eligibility_end_date) to bonusState.onEligibilityEndDate,
    ).forEachIndexed { i, (text, onClick) ->
        if (i > defaultIndex) {
            HorizontalSpacer(8.dp)
        }

        // The top padding is inside the 172 dp width, so it adds height above the labels but does
        // not change the column alignment.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .width(172.dp)
                .padding(top = 32.dp),
        ) {
            // A weight with fill = false lets a long label shrink and end in an ellipsis, leaving
            // room for the icon. A short label keeps its natural width, so the icon follows it
            // directly.
            Text(
                text = text,
                style = Typography.bodyLarge,
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f, fill = false),
            )

            HorizontalSpacer(4.dp)

            IconButton(
                onClick = onClick,
                modifier = Modifier.iconButtonSize(18),
            ) {
                Icon(
                    painter = painterResource(com.gardarel.js.R.drawable.ic_info),
                    contentDescription = null,
                )
            }
        }
    }

    HorizontalSpacer(24.dp)
}

@Composable
private fun ReferralEarnedSection(
    state: ReferralState.ActiveReferralState,
) {
    // Earned rows have no header or divider and are drawn at full opacity; an empty list draws
    // nothing.
    state.earned.forEach {
        ReferralHistoryItem(
            item = it,
        )
    }
}

@Composable
private fun ReferralPreviousSection(
    state: ReferralState.ActiveReferralState,
    scrollState: Int,
) {
    // When the list is empty, the whole section is skipped, header and divider included.
    if (state.previous.isNotEmpty()) {
        // The header moves with the scroll offset so it stays in view
        Text(
            text = localizedString(com.gardarel.js.R.string.previous_referral_promotion),
            style = Typography.titleMedium,
            color = MaterialTheme.colorScheme.textSecondary,
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp)
                .offset(x = pxToDp(scrollState)),
        )

        // fillMaxWidth spans the intrinsic table width, and the horizontal padding applied after
        // it insets the line by 24 dp on each side, matching the row margins.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerColor,
        )

        state.previous.forEach {
            ReferralHistoryItem(
                item = it,
            )
        }
    }
}

@Composable
private fun ReferralCurrentSection(
    state: ReferralState.ActiveReferralState,
    scrollState: Int,
) {
    // Same layout as the previous section, with a different header text.
    if (state.current.isNotEmpty()) {
        // The header moves with the scroll offset so it stays in view
        Text(
            text = localizedString(com.gardarel.js.R.string.end_date_or_payout_total_reached),
            style = Typography.titleMedium,
            color = MaterialTheme.colorScheme.textSecondary,
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp)
                .offset(x = pxToDp(scrollState)),
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerColor,
        )

        state.current.forEach {
            // The alpha is passed as the row modifier, so it dims every cell of the current rows
            // to half opacity.
            ReferralHistoryItem(
                item = it,
                modifier = Modifier.alpha(0.5f),
            )
        }
    }
}

/**
 * One table row made of four 172 dp cells with 8 dp gaps and 24 dp margins. The caller's modifier
 * comes before the vertical padding, so effects like alpha cover the padded row as well.
 */
@Composable
fun ReferralHistoryItem(
    item: InventoryGroup,
    modifier: Modifier = Modifier
) = Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier.padding(vertical = 8.dp),
) {
    HorizontalSpacer(24.dp)

    ReferralAmountRow(
        width = 172.dp,
        item = item,
    )

    HorizontalSpacer(8.dp)

    ReferralProgressRow(
        width = 172.dp,
        item = item,
    )

    HorizontalSpacer(8.dp)

    ReferralTotalLabel(
        width = 172.dp,
        item = item,
    )

    HorizontalSpacer(8.dp)

    ReferralNameLabel(
        width = 172.dp,
        item = item,
    )

    HorizontalSpacer(24.dp)
}

@Composable
private fun ReferralAmountRow(
    width: Dp,
    item: InventoryGroup,
) = Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
        .width(width)
        .padding(vertical = 4.dp),
) {
    // The avatar is fixed at 32 dp, and the name gets what remains of the 172 dp cell, cut to one
    // line.
    ProfileAvatar(item.avatar, Modifier.size(32.dp))

    HorizontalSpacer(8.dp)

    Text(
        text = item.name,
        style = Typography.bodyLarge,
        color = MaterialTheme.colorScheme.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * The 32 dp end padding is applied after the width, so the bounds and the bar fill 140 dp and the
 * cell keeps its 172 dp slot.
 */
@Composable
private fun ReferralProgressRow(
    width: Dp,
    item: InventoryGroup,
) = Column(
    verticalArrangement = Arrangement.Center,
    modifier = Modifier
        .width(width)
        .padding(vertical = 4.dp)
        .padding(end = 32.dp),
) {
    // The animation target starts at 0. Because it is saved, a restored target is used as the
    // starting value, so a recreated screen shows the bar at its saved level rather than animating
    // again from 0.
    val progress = rememberSaveable { mutableFloatStateOf(0f) }
    // Moves the displayed value toward the target over 1500 ms and stops once it is within 0.001.
    // For example, a first show with progress 0.8 sweeps 0 to 0.8, and a later change to 0.5
    // sweeps 0.8 to 0.5.
    val animatedProgress = animateFloatAsState(
        targetValue = progress.value,
        animationSpec = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
        visibilityThreshold = 0.001f,
        label = "Progress anim",
    )

    // The weighted spacer pushes the lower bound to the left edge and the upper bound to the right
    // edge, above the bar's ends.
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = item.lowerBound,
            style = Typography.bodyMedium,
            color = MaterialTheme.colorScheme.textSecondary,
        )

        Spacer(Modifier.weight(1f))

        Text(
            text = item.upperBound,
            style = Typography.bodyMedium,
            color = MaterialTheme.colorScheme.textSecondary,
        )
    }

    VerticalSpacer(4.dp)

    LinearProgressIndicator(
        progress = animatedProgress.value,
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp),
        color = MaterialTheme.colorScheme.progressColor,
        trackColor = MaterialTheme.colorScheme.dividerColor,
        strokeCap = StrokeCap.Round,
    )

    // Starts the bar at zero and animates it to the item's progress
    LaunchedEffect(item.progress) {
        // The effect runs after the first composition, so the first frame draws the bar at 0 and
        // this assignment then starts the animation. It is keyed on item.progress, so a new value
        // retargets the animation.
        progress.value = item.progress
    }
}

/**
 * Builds text such as "$250 / $1,000 total", with the paid amount in the accent colour and the
 * rest in the tertiary colour.
 */
@Composable
private fun ReferralTotalLabel(
    width: Dp,
    item: InventoryGroup,
) = Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
        .width(width)
        .padding(vertical = 4.dp),
) {
    val textStyle = Typography.bodySmall.copy(color = MaterialTheme.colorScheme.textTertiary)
    val text = buildAnnotatedString {
        // A paragraph style and a span style are pushed here and closed by the two pops at the
        // end, in reverse order; the withStyle block opens and closes its own accent span.
        pushStyle(textStyle.toParagraphStyle())
        pushStyle(textStyle.toSpanStyle())
        withStyle(Typography.bodySmall.copy(color = MaterialTheme.colorScheme.textAccent).toSpanStyle()) {
            append(item.paid)
        }
        append(" / ")
        append(item.maxPayout)
        append(" ")
        // The localized word is lowercased to fit in the middle of the sentence.
        append(localizedString(com.gardarel.js.R.string.total).lowercase())
        pop()
        pop()
    }

    // Spans in the annotated text override this colour over their ranges. Text longer than two
    // lines is cut with an ellipsis.
    Text(
        text = text,
        style = Typography.bodySmall,
        color = MaterialTheme.colorScheme.textTertiary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/**
 * Shows the item's end date, cut after two lines, in a cell the same width as the other columns.
 */
@Composable
private fun ReferralNameLabel(
    width: Dp,
    item: InventoryGroup,
) = Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
        .width(width)
        .padding(vertical = 4.dp)
        .height(IntrinsicSize.Min),
) {
    Text(
        text = item.endDate,
        style = Typography.bodySmall,
        color = MaterialTheme.colorScheme.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/**
 * Left overlay whose width is 24 dp plus 24 dp times the fraction: 24 dp at the start, 48 dp at
 * the end, 30 dp at 0.25. It goes from the opaque background at the edge to transparent toward the
 * content.
 */
@Composable
private fun GradientBar(
    fraction: Float,
    modifier: Modifier,
) {
    val edgeWidth = 24.dp
    Spacer(
        modifier = modifier
            .width(edgeWidth * fraction + edgeWidth)
            .fillMaxHeight()
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colorScheme.background,
                        MaterialTheme.colorScheme.background.copy(alpha = 0f),
                    ),
                ),
            ),
    )
}

/**
 * Mirror of GradientBar: the width is 24 dp plus 24 dp times (1 − fraction), which gives 48 dp at
 * the start, 24 dp at the end and 42 dp at 0.25. The gradient runs from transparent to opaque at
 * the right edge.
 */
@Composable
fun ReverseGradientBar(
    fraction: Float,
    modifier: Modifier,
) {
    val edgeWidth = 24.dp
    Spacer(
        modifier = modifier
            .width((1 - fraction) * edgeWidth + edgeWidth)
            .fillMaxHeight()
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colorScheme.background.copy(alpha = 0f),
                        MaterialTheme.colorScheme.background,
                    ),
                ),
            ),
    )
}

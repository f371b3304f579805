/*
 * Builds the Compose UI for a tax-information screen whose content comes from an
 * EarningsViewModel. TaxScreen observes the model's screen state and its one-off events, then
 * passes the state to TaxScreenContent, a pull-to-refresh LazyColumn that emits one list entry per
 * screen item. Item composables render notice and amount cards, a document button and a year
 * dropdown, mostly built on the shared TaxInfoRow card layout. The FAQ card keeps one set of
 * expanded question titles that every ExpandableQuestion reads and replaces, so each question
 * opens and closes on its own. The FAQ answers end with a table whose header and rows must be
 * given matching widths to stay aligned.
 */
package app.menu.dropdown

import androidx.activity.ComponentActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.analytics.Logger
import app.button.drawButtonData
import app.navigation4.Navigator
import app.compose3.HorizontalSpacer
import androidx.compose.runtime.LaunchedEffect
import androidx.activity.compose.LocalActivity
import app.compose3.VerticalSpacer
import app.ui.components.loadingPlaceholder
import app.ui.theme.AppTypography
import app.ui.theme.cardBackground
import app.ui.theme.dividerColor
import app.ui.theme.infoContent
import app.ui.theme.noticeBackground
import app.ui.theme.noticeContent
import app.ui.theme.noticeDivider
import app.ui.theme.separatorColor
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary
import app.ui.theme.textTertiary
import io.TaxInfoScreen

/**
 * Card shown instead of figures; the second text is formatted with the item's selectedTaxYear and
 * that year plus one, so a selected year Y fills the two placeholders with Y and Y+1.
 */
@Composable
fun ComeBackNotice(item: EarningsViewModel.ScreenItem.ComebackLaterBlockItem) {
    // Padding is applied before and after clip/background: the outer 8dp spaces cards apart
    // outside the rounded fill, and the inner 20dp insets the text inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colors.noticeBackground)
            .padding(20.dp)
    ) {
        Text(
            text = stringResource(id = R.string.come_back_when_tax_season_arrives),
            color = MaterialTheme.colors.noticeContent,
            style = AppTypography.titleSmall
        )
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = MaterialTheme.colors.noticeDivider
        )
        // selectedTaxYear must be numeric for the + 1 to compile, and both arguments are passed
        // positionally to the string resource's format placeholders.
        Text(
            text = stringResource(
                id = R.string.your_1099_k_for_X_won_t_arrive_more,
                item.selectedTaxYear,
                item.selectedTaxYear + 1
            ),
            color = MaterialTheme.colors.noticeContent,
            style = AppTypography.bodyLarge
        )
    }
}

/**
 * Shared card layout used by the gross-earnings and neighbor-fees items: title and body on one
 * line, the large value beneath, then a divider and the secondary extra text. All four strings are
 * shown as given, so formatting of the value is the caller's job.
 */
@Composable
fun TaxInfoRow(
    title: String,
    body: String,
    value: String,
    extra: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colors.cardBackground)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // The weighted Spacer takes all leftover width, pushing body to the right edge while title
        // stays left-aligned.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = title,
                color = MaterialTheme.colors.textPrimary,
                style = AppTypography.titleSmall
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = body,
                color = MaterialTheme.colors.textPrimary,
                style = AppTypography.bodyLarge
            )
        }
        VerticalSpacer(2.dp)
        Text(
            text = value,
            color = MaterialTheme.colors.textPrimary,
            style = AppTypography.headlineMedium
        )
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = MaterialTheme.colors.dividerColor
        )
        Text(
            text = extra,
            color = MaterialTheme.colors.textSecondary,
            style = AppTypography.bodyLarge
        )
    }
}

/**
 * One FAQ entry whose open state is not stored here: it is open exactly when title is in
 * expandedHeaders, and clicks hand a new set to setExpandedHeaders. Because the title is the key,
 * two questions with the same title would open and close together.
 */
@Composable
fun ExpandableQuestion(title: String, expandedHeaders: Set<String>, setExpandedHeaders: (Set<String>) -> Unit, expandedAnswer: @Composable () -> Unit) {
    val expanded = expandedHeaders.contains(title)
    // Rotation animates between 0 and 180 degrees, so the chevron points down when closed and up
    // when open, and it eases on each toggle instead of jumping.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f)

    // animateContentSize animates the height change when the answer is added or removed below the
    // header row.
    Column(modifier = Modifier.animateContentSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    // A new set is built each click with - or + rather than mutating the old one,
                    // so the caller's state holder sees a different value and recomposes; for
                    // example {A} clicked on B gives {A, B}, and clicked again gives {A}.
                    setExpandedHeaders(
                        if (expandedHeaders.contains(title)) {
                            expandedHeaders - title
                        } else {
                            expandedHeaders + title
                        }
                    )
                }
                .padding(vertical = 12.dp)
        )
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_down_bold),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(rotation),
                tint = MaterialTheme.colors.textPrimary
            )
            HorizontalSpacer(8.dp)
            Text(
                text = title,
                color = MaterialTheme.colors.textSecondary,
                style = AppTypography.titleMedium
            )
        }
        // The answer is composed only while expanded, so any state it holds is dropped when the
        // question collapses.
        if (expanded) {
            expandedAnswer()
        }
    }
}

/**
 * Fills the shared card with the gross-earnings figure, showing the item's year as the right-hand
 * label and the amount as text from format(2).
 */
@Composable
fun GrossEarningsItem(
    item: EarningsViewModel.ScreenItem.GrossEarningsCard
) {
    TaxInfoRow(
        title = stringResource(id = R.string.gross_earnings),
        body = "${item.year}",
        value = item.grossEarnings.format(2),
        extra = stringResource(R.string.tax_gross_amount_body)
    )
}

/**
 * One table row: a right-aligned label that takes leftover width, then a check or close icon in
 * each of two fixed-width cells. Widths are used by position: leftWidth sizes both gaps,
 * rightWidth sizes the first icon cell and spacing sizes the second, so callers must pass them in
 * that order to line up with EarningsRows.
 */
@Composable
fun FeeCheckRow(
    label: String,
    leftChecked: Boolean,
    rightChecked: Boolean,
    leftWidth: Float,
    rightWidth: Float,
    spacing: Float
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Label text wraps to at most three lines and then ends with an ellipsis, so long
        // translations cannot push the icon cells out of line.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textSecondary,
            style = AppTypography.labelLarge,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        Spacer(modifier = Modifier.width(leftWidth.dp))

        // heightIn(min = 32.dp) keeps every row at least 32dp tall even when the label is a single
        // short line.
        Box(
            modifier = Modifier
                .width(rightWidth.dp)
                .heightIn(min = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(
                    id = if (leftChecked) R.drawable.ic_check else R.drawable.ic_close
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.textSecondary
            )
        }

        // Same gap width as before the first cell, matching the two equal gross spacers in
        // EarningsRows.
        Spacer(modifier = Modifier.width(leftWidth.dp))

        Box(
            modifier = Modifier
                .width(spacing.dp)
                .heightIn(min = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(
                    id = if (rightChecked) R.drawable.ic_check else R.drawable.ic_close
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.textSecondary
            )
        }
    }
}

// Loading skeleton shaped like a tax info card
@Composable
fun ExplanationBlock() {
    // Mirrors TaxInfoRow's outer padding, shape, background and divider so the card keeps the same
    // size and position when the real data replaces it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colors.cardBackground)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each placeholder bar stands where TaxInfoRow shows text: title and year on top, a
            // taller bar for the value, and two lines for the extra text.
            Spacer(modifier = Modifier.width(80.dp).height(18.dp).loadingPlaceholder())
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(50.dp).height(18.dp).loadingPlaceholder())
        }
        VerticalSpacer(2.dp)
        Spacer(modifier = Modifier.width(150.dp).height(21.dp).loadingPlaceholder())
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = MaterialTheme.colors.dividerColor
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(18.dp).loadingPlaceholder())
        VerticalSpacer(2.dp)
        Spacer(modifier = Modifier.width(200.dp).height(18.dp).loadingPlaceholder())
    }
}

/**
 * Same card as the gross-earnings item but for neighbor fees, with the amount from format(2) and
 * the item's year as label.
 */
@Composable
fun PlatformFeesItem(item: EarningsViewModel.ScreenItem.NeighborFeesCard) {
    TaxInfoRow(
        title = stringResource(R.string.neighbor_fees),
        body = "${item.year}",
        value = item.neighborFees.format(2),
        extra = stringResource(R.string.tax_neighbor_fees_amount_body)
    )
}

/**
 * Scrollable list of screen items with pull-to-refresh. The refreshing flag and refresh callback
 * both come from screenState, so the spinner shows and hides only as the view model updates
 * isRefreshing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TaxScreenContent(
    screenState: EarningsViewModel.ScreenState,
    lazyListState: LazyListState
) {
    // The pull state calls screenState.onRefreshRequested when the user pulls past the threshold;
    // the state is remembered across recompositions while the flag is updated.
    val pullRefreshState = rememberPullRefreshState(screenState.isRefreshing, screenState.onRefreshRequested)

    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 16.dp),
            state = lazyListState
        )
        {
            // Fixed 16dp spacers as the first and last list entries give top and bottom breathing
            // room that scrolls with the content, unlike padding on the list.
            item { Spacer(modifier = Modifier.height(16.dp)) }

            // Each screen item becomes one list entry, in list order and without keys, so entries
            // are matched by position when the list changes.
            for (screenItem in screenState.items) {
                item(content = StateContentLambda(screenItem).content)
            }

            item { Spacer(modifier = Modifier.height(16.dp)) }
        }

        // The indicator is drawn after the list inside the same Box, so it sits on top of the
        // items at the top centre.
        PullRefreshIndicator(
            screenState.isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Renders the item's button data as a full-width button with the same 8dp vertical spacing the
 * cards use.
 */
@Composable
fun DocumentItem(
    item: EarningsViewModel.ScreenItem.PrimaryButtonItem
) {
    drawButtonData(
        buttonData = item.buttonData,
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
    )
}

/**
 * Entry composable for the screen: logs the screen view, wires view-model events to navigation and
 * document handling for as long as the lifecycle owner stays the same, and shows the content once
 * a state exists. lazyListState may be passed in so the scroll position can outlive this
 * composable.
 */
@Composable
fun TaxScreen(
    viewModel: EarningsViewModel,
    appCoordinator: Navigator,
    logger: Logger,
    lazyListState: LazyListState = rememberLazyListState()
)
{
    // observeAsState yields null until the LiveData has a value, so nothing is drawn before the
    // first state arrives.
    val screenState by viewModel.screenState.observeAsState()

    // Keyed on Unit, the tracking call runs once each time TaxScreen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        logger.trackScreen(TaxInfoScreen.instance)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The cast throws if there is no current activity or it is not a ComponentActivity, so this
    // screen must be hosted in one.
    val activity = LocalActivity.current as ComponentActivity
    // Keyed on the lifecycle owner: if the owner changes, the old observer is removed and a new
    // one is registered for the new owner.
    DisposableEffect(lifecycleOwner) {
        viewModel.events.observe(lifecycleOwner, FunctionObserver(CreateDocumentHandler(appCoordinator, context, activity)))
        // removeObservers drops every observer registered on events with this owner, not just the
        // one added above.
        onDispose {
            viewModel.events.removeObservers(lifecycleOwner)
        }
    }

    screenState?.let { state ->
        TaxScreenContent(
            screenState = state,
            lazyListState = lazyListState
        )
    }
}

/**
 * Information card with an icon and text in the info colour, built like the other cards but as a
 * row so the icon sits beside the text.
 */
@Composable
fun ResponsibilityNotice() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colors.cardBackground)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_info_circle),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.infoContent
        )
        HorizontalSpacer(8.dp)

        Text(
            text = stringResource(R.string.youre_responsible_for_tax),
            color = MaterialTheme.colors.infoContent,
            style = AppTypography.bodyLarge
        )
    }
}

/**
 * Static notice card in the notice colours, using the same title, divider and body pattern as
 * ComeBackNotice but with fixed strings.
 */
@Composable
fun Where1099kSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colors.noticeBackground)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // Title
        Text(
            text = stringResource(R.string.where_is_my_1099k),
            color = MaterialTheme.colors.noticeContent,
            style = AppTypography.titleSmall
        )

        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = MaterialTheme.colors.noticeDivider
        )

        // Body
        Text(
            text = stringResource(R.string.where_is_my_1099k_body_2023),
            color = MaterialTheme.colors.noticeContent,
            style = AppTypography.bodyLarge
        )
    }
}

/**
 * Comparison table shown at the end of the gross-earnings answer: a header row naming two columns
 * and five labelled rows of check or close icons.
 */
@Composable
fun EarningsSummary() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.cardBackground)
            .padding(16.dp)
    ) {
        // Header and fee rows share the same column widths
        EarningsRows(8f, 64f, 72f)
        VerticalSpacer(16.dp)
        // With these numbers each row is label (remaining width), 8dp gap, 64dp first column, 8dp
        // gap, 72dp second column, matching the header; the last value puts 16dp between rows.
        FeeBreakdown(8f, 64f, 72f, 16f)
    }
}

/**
 * Header row of the table. A weighted spacer stands in for the label column, then gross sizes both
 * gaps, dashboard sizes the first heading and reservation the second, so the headings sit above
 * FeeCheckRow's two icon cells.
 */
@Composable
fun EarningsRows(
    gross: Float,
    dashboard: Float,
    reservation: Float
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.weight(1f))

        Spacer(modifier = Modifier.width(gross.dp))

        Text(
            text = stringResource(R.string.gross_earnings),
            modifier = Modifier.width(dashboard.dp),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.labelSmall
        )

        Spacer(modifier = Modifier.width(gross.dp))

        Text(
            text = stringResource(R.string.earnings_dashboard),
            modifier = Modifier.width(reservation.dp),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.labelSmall
        )
    }
}

/**
 * Five FeeCheckRow rows separated by spacing; it is an extension on ColumnScope, so it can only be
 * called inside a Column, where the rows stack vertically. top, middle and bottom are passed on as
 * FeeCheckRow's leftWidth, rightWidth and spacing.
 */
@Composable
fun ColumnScope.FeeBreakdown(
    top: Float,
    middle: Float,
    bottom: Float,
    spacing: Float
) {
    // Only this row is checked in both columns; the four rows after it show a check in the first
    // column and a close icon in the second.
    FeeCheckRow(stringResource(R.string.reservation_earnings), true, true, top, middle, bottom)
    VerticalSpacer(spacing.dp)

    FeeCheckRow(stringResource(R.string.processing_fees), true, false, top, middle, bottom)
    VerticalSpacer(spacing.dp)

    FeeCheckRow(stringResource(R.string.referral_bonuses), true, false, top, middle, bottom)
    VerticalSpacer(spacing.dp)

    FeeCheckRow(stringResource(R.string.host_fees), true, false, top, middle, bottom)
    VerticalSpacer(spacing.dp)

    FeeCheckRow(stringResource(R.string.refunds), true, false, top, middle, bottom)
}

/**
 * Answer body for the neighbor-fees question, indented 32dp from the start so it lines up after
 * the header's 24dp chevron and 8dp gap.
 */
@Composable
fun PlatformFeesAnswer() {
    Column(
        modifier = Modifier
            .padding(
                start = 32.dp,
                top = 4.dp,
                end = 0.dp,
                bottom = 16.dp
            )
    ) {
        val baseStyle = AppTypography.bodyLarge.copy(color = MaterialTheme.colors.textSecondary)
        Text(
            text = buildAnnotatedString {
                // The paragraph style and span style are pushed before appending and popped in
                // reverse order, so each push has a matching pop.
                pushStyle(baseStyle.toParagraphStyle())
                pushStyle(baseStyle.toSpanStyle())
                append(stringResource(R.string.do_i_owe_neighbor_any_fees_pt1))
                pop()
                pop()
            },
            color = MaterialTheme.colors.textSecondary,
            style = AppTypography.bodyLarge
        )
    }
}

/**
 * Card of three expandable questions sharing one set of open titles, so any mix of them can be
 * open at once.
 */
@Composable
fun FaqSection() {
    // The destructured pair gives the current set and its setter; remember keeps it across
    // recompositions but not across a configuration change.
    val (expandedHeaders, setExpandedHeaders) = remember { mutableStateOf(emptySet<String>()) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colors.cardBackground)
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.faq),
            color = MaterialTheme.colors.textPrimary,
            style = AppTypography.titleMedium
        )
        VerticalSpacer(24.dp)

        // Each question title string is also its key in expandedHeaders, so the three titles must
        // differ to toggle on their own.
        ExpandableQuestion(
            title = stringResource(R.string.why_dont_gross_earning_match_question),
            expandedHeaders = expandedHeaders,
            setExpandedHeaders = setExpandedHeaders,
        ) {
            GrossEarningsAnswer()
        }

        Divider(color = MaterialTheme.colors.separatorColor)

        ExpandableQuestion(
            title = stringResource(R.string.why_host_fee_included_as_gross_earning_question),
            expandedHeaders = expandedHeaders,
            setExpandedHeaders = setExpandedHeaders,
        ) {
            HostFeesAnswer()
        }

        Divider(color = MaterialTheme.colors.separatorColor)

        ExpandableQuestion(
            title = stringResource(R.string.do_i_owe_neighbor_any_fees_question),
            expandedHeaders = expandedHeaders,
            setExpandedHeaders = setExpandedHeaders,
        ) {
            PlatformFeesAnswer()
        }
    }
}

/**
 * Answer body for the host-fees question, with the same indent and style stack as the other
 * answers.
 */
@Composable
fun HostFeesAnswer() {
    Column(
        modifier = Modifier
            .padding(
                start = 32.dp,
                top = 4.dp,
                end = 0.dp,
                bottom = 16.dp
            )
    ) {
        val baseStyle = AppTypography.bodyLarge.copy(color = MaterialTheme.colors.textSecondary)
        Text(
            text = buildAnnotatedString {
                pushStyle(baseStyle.toParagraphStyle())
                pushStyle(baseStyle.toSpanStyle())
                append(stringResource(R.string.why_host_fees_included_in_gross_earning_ans_pt1))
                // Two blank-line breaks between appended parts make separate paragraphs within one
                // Text.
                append("\n\n")
                append(stringResource(R.string.why_host_fees_included_in_gross_earning_ans_pt2))
                pop()
                pop()
            },
            color = MaterialTheme.colors.textSecondary,
            style = AppTypography.bodyLarge
        )
    }
}

/**
 * Longest answer: four string parts, the third emphasised in titleSmall, followed by the earnings
 * comparison table.
 */
@Composable
fun GrossEarningsAnswer() {
    Column(
        modifier = Modifier
            .padding(
                start = 32.dp,
                top = 4.dp,
                end = 0.dp,
                bottom = 16.dp
            )
    )
    {
        val baseStyle = AppTypography.bodyLarge.copy(color = MaterialTheme.colors.textSecondary)
        Text(
            text = buildAnnotatedString {
                pushStyle(baseStyle.toParagraphStyle())
                pushStyle(baseStyle.toSpanStyle())
                append(stringResource(R.string.why_dont_gross_earning_match_answer_pt1))
                append("\n\n")
                append(stringResource(R.string.why_dont_gross_earning_match_answer_pt2))

                // withStyle pushes this span style only for the third part and pops it itself, so
                // the base styles stay active for the text after it.
                withStyle(
                    style = AppTypography.titleSmall
                        .copy(color = MaterialTheme.colors.textSecondary)
                        .toSpanStyle()
                ) {
                    append(stringResource(R.string.why_dont_gross_earning_match_answer_pt3))
                }
                append("\n\n")
                append(stringResource(R.string.why_dont_gross_earning_match_answer_pt4))
                // These two pops close the paragraph and span styles pushed at the start, after
                // the nested withStyle has already closed its own.
                pop()
                pop()
            },
            color = MaterialTheme.colors.textSecondary,
            style = AppTypography.bodyLarge
        )
        VerticalSpacer(16.dp)
        // The table sits inside the indented answer column, so its width is the card width minus
        // the 32dp start padding.
        EarningsSummary()
    }
}

/**
 * One row of a month list showing the month number, with a bold check after it only when it
 * matches selectedMonth.
 */
@Composable
fun MonthOption(
    month: Int,
    selectedMonth: Int
) {
    Row(
        modifier = Modifier
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$month",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textTertiary,
            style = AppTypography.headlineSmall
        )

        // Equality is the only test, so a selectedMonth that matches no row simply shows no check.
        if (month == selectedMonth) {
            HorizontalSpacer(16.dp)
            Icon(
                painter = painterResource(id = R.drawable.ic_check_bold),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Year picker showing the selected year with a chevron; the dropdown's open state is local to this
 * composable and starts closed.
 */
@Composable
fun YearSelector(
    item: EarningsViewModel.ScreenItem.YearDropDownItem
) {
    Box {
        // The same expanded state is handed to the click action, the dismiss action and the menu
        // content, so all three act on one flag.
        val expanded = remember { mutableStateOf(false) }

        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = ToggleExpandedAction(expanded))
                .padding(start = 12.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = "${item.selectedYear}",
                color = MaterialTheme.colors.textTertiary,
                style = AppTypography.titleSmall
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_down_bold),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.textPrimary
            )
        }

        // DropdownMenu is placed in the Box with the row, so the menu is positioned relative to
        // that Box and is shown only while expanded.value is true.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = CollapseAction(expanded),
            content = DropdownMenuContent(item, expanded).content
        )
    }
}

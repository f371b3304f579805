/*
 * Builds the search result bottom sheet in Jetpack Compose: a lazy list whose first item is a peek
 * header, then one row per supported ListItem kind, with a floating map button drawn on top.
 * SearchResultBottomSheet passes slideOffset down to the list, the header and the button. There it
 * sets the alpha of the drag handle and the button, and at exactly 1 it turns on impression
 * collection. The sheet creates the LazyListState, and the list and the button share it, so the
 * button can scroll the list back to the top before handing control to onMapButtonClicked. Listing
 * rows carry a ListingImpression as their lazy content type, which ResultList reads back from the
 * layout to report fully visible cards through logViewedListings.
 */
package com.gardarel.search.redesigned.composables.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.Palette
import com.gardarel.appresources.R
import com.gardarel.appresources.material3.components.PrimaryButton
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.VerticalSpacer
import com.gardarel.appresources.material3.helpers.conditional
import com.gardarel.appresources.material3.helpers.lerp
import com.gardarel.appresources.material3.helpers.textUnitToDp
import com.gardarel.neighborutils.ghostlisting.GhostListingForm
import com.gardarel.repositories.network.listing.ListingImpression
import com.gardarel.search.redesigned.composables.ComponentMeasurement
import com.gardarel.search.redesigned.helper.SearchResultHelperViewModel
import com.gardarel.search.redesigned.helper.SearchResultHelperViewModel.ListItem
import com.gardarel.search.redesigned.helper.SearchResultHelperViewModel.PeekState
import com.gardarel.appresources.material3.helpers.AppTheme
import designsystem.AppTypography
import designsystem.backgroundElements
import designsystem.dragHandle
import designsystem.infoForeground
import designsystem.isDark
import designsystem.onBackgroundVariant
import designsystem.strokeDivider
import designsystem.textDefault
import designsystem.textPrimary
import designsystem.textSecondary
import kotlinx.coroutines.launch
import listingcard.ListingCard

@Composable
fun SearchResultInfoBanner() {
    // This spacer is not wrapped with the Row in a container, so the caller's layout places both
    // as siblings and decides how they stack.
    Spacer(modifier = Modifier.height(8.dp))
    // The first padding acts as an outer margin outside the clip, background and border; the
    // second padding sits inside the border around the icon and text.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(
                if (MaterialTheme.colorScheme.isDark) Palette.bannerBackgroundDark else Palette.bannerBackgroundLight
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.infoForeground,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The icon is sized to the captionLarge line height, converted from sp to dp with the
        // current density, so it matches one line of caption text.
        Icon(
            painter = painterResource(R.drawable.ic_info_circle),
            contentDescription = null,
            modifier = Modifier
                .size(with(LocalDensity.current) { AppTypography.captionLarge.lineHeight.toDp() })
                .alpha(LocalContentAlpha.current),
            tint = MaterialTheme.colorScheme.infoForeground
        )
        HorizontalSpacer(12.dp)
        Text(
            text = stringResource(R.string.search_result_info_banner_text),
            color = MaterialTheme.colorScheme.infoForeground,
            style = AppTypography.caption
        )
    }
}

@Composable
fun SearchResultNoticeCard() {
    Column {
        // Dividers above and below frame the notice; each has 16dp side padding, so it lines up
        // with the card's outer margin.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.strokeDivider
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Same margin, clip, background and inner padding pattern as the info banner, but with a
        // 12dp corner radius and no border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    if (MaterialTheme.colorScheme.isDark) Palette.bannerBackgroundDark else Palette.bannerBackgroundLight
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_notice),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .alpha(LocalContentAlpha.current),
                tint = MaterialTheme.colorScheme.textPrimary
            )
            HorizontalSpacer(10.dp)
            Column {
                // Title and subtitle stack in a nested Column, so the icon stays to the left of
                // both lines.
                Text(
                    text = stringResource(R.string.search_result_notice_title),
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = AppTypography.subtitleStrong
                )
                Text(
                    text = stringResource(R.string.search_result_notice_subtitle),
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = AppTypography.subtitle
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.strokeDivider
        )
    }
}

@Composable
fun GhostListingFormRow(row: ListItem.GhostListingFormRow) {
    // The form gets 16dp padding on every side plus another 120dp at the bottom, 136dp in total
    // below it.
    GhostListingForm(
        row.formState,
        Modifier
            .padding(16.dp)
            .padding(bottom = 120.dp)
    )
}

@Composable
fun CollapsedPeekContent(
    peekState: PeekState.ErrorPeek,
    textStyle: TextStyle
) {
    // The whole row is clickable and triggers the error peek's own action, which is why
    // PeekContent does not add its click handler in this state.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { peekState.onActionClicked() }
    ) {
        // The icon size follows the text style's font size, so the icon scales with the one-line
        // label next to it.
        Icon(
            painter = painterResource(R.drawable.ic_error_triangle),
            contentDescription = null,
            modifier = Modifier.size(textUnitToDp(textStyle.fontSize)),
            tint = MaterialTheme.colorScheme.textSecondary
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(R.string.search_result_map_peek_error_action_view_map),
            color = MaterialTheme.colorScheme.textSecondary,
            maxLines = 1,
            style = textStyle
        )
    }
}

@Composable
fun PeekIndicatorDot(
    value: Float,
    modifier: Modifier
) {
    // Alpha is derived from the sheet's slide value through the lerp helper with the bounds 0.9
    // and 0.6, so the handle's opacity changes as the sheet is dragged.
    val alpha = lerp(value, 0.9f, 0.6f)
    // A Spacer works as a plain coloured bar here. The 8dp bottom padding is applied before the
    // 4dp height, and the clip and background follow it.
    Spacer(
        modifier = modifier
            .width(36.dp)
            .padding(bottom = 8.dp)
            .height(4.dp)
            .alpha(alpha)
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.dragHandle)
    )
}

/**
 * Header of the sheet: a drag handle above the content for the current peek state.
 */
@Composable
fun PeekContent(
    value: Float,
    peekState: PeekState,
    componentMeasurement: ComponentMeasurement,
    onPeekClicked: () -> Unit
) {
    // The caption style is shared by all three peek variants, so the icon, spinner and text sizes
    // are all derived from one font size and line height.
    val textStyle = AppTypography.caption
    val isErrorPeek = peekState is PeekState.ErrorPeek
    // Every size change of the header is reported to componentMeasurement together with the
    // current slide value. Background comes before the click handler and the padding after it, so
    // the clickable area covers the padded region.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .onSizeChanged { size ->
                componentMeasurement.onPeekMeasured(value, size)
            }
            .onPlaced { }
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundElements)
            // The error peek handles its own clicks.
            .conditional(!isErrorPeek) {
                // Only results and loading peeks reach this handler; the error peek's row calls
                // its own action instead.
                clickable { onPeekClicked() }
            }
            .padding(horizontal = 24.dp)
            .padding(vertical = 8.dp)
    ) {
        PeekIndicatorDot(
            value = value,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // Separates the drag handle from the state-specific content below it.
        VerticalSpacer(4.dp, null)
        // The minimum height of one caption line keeps the header from shrinking when the content
        // changes, for example from the spinner row to plain text. End alignment pushes the
        // content to the right edge.
        Column(
            horizontalAlignment = Alignment.End,
            modifier = Modifier
                .heightIn(min = textUnitToDp(textStyle.lineHeight))
                .fillMaxWidth()
        ) {
            // Exhaustive over the three peek states. LoadingPeek is matched by equality, while the
            // other two are type checks that give access to their data.
            when (peekState) {
                is PeekState.ErrorPeek -> CollapsedPeekContent(peekState = peekState, textStyle = textStyle)
                PeekState.LoadingPeek -> PeekLoadingContent(textStyle = textStyle)
                is PeekState.ResultsPeek -> PeekTextContent(peekState = peekState, textStyle = textStyle)
            }
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun PeekLoadingContent(
    textStyle: TextStyle
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner is sized to the font size with a 1dp stroke, so it sits inline with the
        // loading label.
        CircularProgressIndicator(
            modifier = Modifier.size(textUnitToDp(textStyle.fontSize)),
            strokeWidth = 1.dp
        )
        HorizontalSpacer(4.dp)
        // The loading label uses an italic copy of the given style; the caller's style object is
        // left unchanged.
        Text(
            text = stringResource(R.string.search_result_map_peek_action_loading),
            color = MaterialTheme.colorScheme.textSecondary,
            maxLines = 1,
            style = textStyle.copy(fontStyle = FontStyle.Italic)
        )
    }
}

@Composable
@Suppress("LongParameterList")
fun PeekTextContent(
    peekState: PeekState.ResultsPeek,
    textStyle: TextStyle
) {
    // The header text comes ready-made from the results peek state and is limited to a single
    // line.
    Text(
        text = peekState.headerText,
        color = MaterialTheme.colorScheme.textSecondary,
        maxLines = 1,
        style = textStyle
    )
}

/**
 * Lazy list of search results headed by the peek content. While the sheet is fully expanded,
 * impressions of the fully visible listing cards are logged.
 */
@Composable
fun ResultList(
    state: SearchResultHelperViewModel.SearchResultState,
    logViewedListings: (HashSet<ListingImpression>) -> Unit,
    slideOffset: Float,
    componentMeasurement: ComponentMeasurement,
    onPeekClicked: () -> Unit,
    listState: LazyListState
) {
    // Wrapping the index in derivedStateOf means readers recompose only when the first visible
    // index changes, not on every scroll pixel.
    val firstVisibleItemIndex by remember {
        derivedStateOf { listState.firstVisibleItemIndex }
    }
    // The comparison is exact, so any offset below 1, such as 0.999, counts as not fully expanded
    // and collects no impressions.
    val isSheetFullyExpanded = slideOffset == 1f
    // Keyed on the expansion flag, so the derived state is rebuilt when the sheet enters or leaves
    // full expansion, and the captured flag stays current.
    val fullyVisibleListingCardImpressions by remember(isSheetFullyExpanded) {
        derivedStateOf {
            if (isSheetFullyExpanded) {
                // Reading layoutInfo inside derivedStateOf makes the result update as the list
                // scrolls while the sheet stays expanded.
                val layoutInfo = listState.layoutInfo
                layoutInfo.visibleItemsInfo
                    .filter {
                        // An item counts only if it lies entirely inside the viewport. For
                        // example, with a viewport from 0 to 1000, an item at offset 900 with size
                        // 200 ends at 1100 and is dropped, while one at offset 700 with size 300
                        // ends at 1000 and is kept.
                        it.index >= firstVisibleItemIndex &&
                            it.offset >= layoutInfo.viewportStartOffset &&
                            it.offset + it.size <= layoutInfo.viewportEndOffset
                    }
                    .mapNotNull { it.contentType as? ListingImpression }
            } else {
                // When the sheet is not fully expanded, the empty list makes the effect below skip
                // logging.
                emptyList()
            }
        }
    }

    // The effect restarts whenever the set of fully visible impressions or the first visible index
    // changes, so each new visible set is reported once per change.
    LaunchedEffect(fullyVisibleListingCardImpressions, firstVisibleItemIndex) {
        // Only listing rows carry a ListingImpression content type; the peek header, error rows
        // and form rows fall out in mapNotNull, so a screen without cards logs nothing.
        if (fullyVisibleListingCardImpressions.isNotEmpty()) {
            // Converting to a HashSet drops duplicate impressions within one report.
            logViewedListings(fullyVisibleListingCardImpressions.toHashSet())
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The peek header is always the first list item, at index 0, which is the target the map
        // button scrolls back to.
        item {
            PeekContent(
                value = slideOffset,
                peekState = state.peekState,
                componentMeasurement = componentMeasurement,
                onPeekClicked = onPeekClicked
            )
        }
        // Items are emitted in the order of state.items. Each supported row kind becomes one lazy
        // item, and any other kind emits nothing.
        state.items.forEach { row ->
            when (row) {
                is ListItem.ErrorRow -> item {
                    ErrorRow(row)
                }

                // The content type doubles as the impression record that the filter above reads
                // back from the layout.
                is ListItem.ListingCardRow -> item(
                    contentType = ListingImpression(row.listingCard.listingId, row.listingCard.listingPosition)
                ) {
                    ListingCardRow(row)
                }

                is ListItem.GhostListingFormRow -> item {
                    GhostListingFormRow(row)
                }

                else -> Unit
            }
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun SearchResultBottomSheet(
    state: SearchResultHelperViewModel.SearchResultState,
    logViewedListings: (HashSet<ListingImpression>) -> Unit,
    slideOffset: Float,
    componentMeasurement: ComponentMeasurement,
    onPeekClicked: () -> Unit,
    onMapButtonClicked: () -> Unit
) {
    // The theme wraps everything, so the MaterialTheme colour scheme read by the child composables
    // comes from AppTheme.
    AppTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.backgroundElements)
        ) {
            // The list state is hoisted to this level, so both ResultList and the map button's
            // scroll action work on the same list position.
            val listState = rememberLazyListState()
            // A composition-bound scope is needed because scrollToItem is a suspend function and
            // the click callback is not.
            val coroutineScope = rememberCoroutineScope()
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                ResultList(
                    state = state,
                    logViewedListings = logViewedListings,
                    slideOffset = slideOffset,
                    componentMeasurement = componentMeasurement,
                    onPeekClicked = onPeekClicked,
                    listState = listState
                )
            }
            // Declared after the list inside the Box, so it is drawn on top of the list, pinned to
            // the bottom centre.
            SwitchToMapButton(
                slideOffset = slideOffset,
                modifier = Modifier.align(Alignment.BottomCenter),
                onSwitchToMapButtonClicked = {
                    coroutineScope.launch {
                        // Back to the top of the list before switching to the map.
                        listState.scrollToItem(0, 0)
                        // Runs only after the suspend scroll has finished, inside the same
                        // coroutine.
                        onMapButtonClicked()
                    }
                }
            )
        }
    }
}

@Composable
fun ErrorRow(errorRow: ListItem.ErrorRow) {
    // The outer 24dp padding is the margin outside the rounded border and the inner 24dp padding
    // is space inside it. The whole card is clickable, as well as the button.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.backgroundElements)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.strokeDivider,
                shape = MaterialTheme.shapes.small
            )
            .clickable { errorRow.onActionClicked() }
            .padding(24.dp)
    ) {
        Text(
            text = errorRow.message,
            color = MaterialTheme.colorScheme.textDefault,
            style = AppTypography.body
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The button reuses the same action string as the collapsed error peek and triggers the
        // same onActionClicked callback as the card.
        val actionText = stringResource(R.string.search_result_map_peek_error_action_view_map)
        PrimaryButton(
            errorRow.onActionClicked,
            actionText,
            Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun ListingCardRow(row: ListItem.ListingCardRow) {
    // The card receives 16dp side and 6dp vertical padding, giving 12dp between two consecutive
    // cards.
    ListingCard(
        row.listingCard,
        Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
    )
}

@Composable
fun NoResultsPlaceholder() {
    // Uses the same bordered, rounded card frame as ErrorRow, but with 16dp side and 32dp vertical
    // inner padding and no click handling.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.backgroundElements)
            .border(
                width = 1.dp, color = MaterialTheme.colorScheme.strokeDivider,
                shape = MaterialTheme.shapes.small
            )
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        // The image is decorative, so it has no content description; the two texts below carry the
        // message.
        Image(
            modifier = Modifier.size(100.dp),
            painter = painterResource(R.drawable.ic_no_result_redesigned),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.search_result_no_more_results_title),
            style = AppTypography.title,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onBackgroundVariant
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.search_result_no_more_results_body),
            style = AppTypography.body,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onBackgroundVariant
        )
    }
}

@Composable
@Suppress("LongParameterList")
fun SwitchToMapButton(
    slideOffset: Float,
    modifier: Modifier,
    onSwitchToMapButtonClicked: () -> Unit
) {
    // The caller's modifier supplies the alignment. Alpha follows slideOffset through lerp with
    // 0.95 and 1. With a nonzero elevation, shadow clips to its rounded shape by default, so the
    // background drawn after it gets rounded corners. The click handler comes before the 12dp
    // padding, so the padded area is clickable too.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(bottom = 42.dp)
            .alpha(lerp(slideOffset, 0.95f, 1f))
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(12.dp))
            .background(Palette.mapButtonBackground)
            .clickable { onSwitchToMapButtonClicked() }
            .padding(12.dp)
    ) {
        // The icon and label share the map button's content colour, which is independent of the
        // light or dark colour scheme.
        Icon(
            painter = painterResource(id = R.drawable.ic_map),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Palette.mapButtonContent
        )
        HorizontalSpacer(4.dp)
        Text(
            text = stringResource(R.string.search_results_map_button_text),
            color = Palette.mapButtonContent,
            style = AppTypography.caption
        )
    }
}

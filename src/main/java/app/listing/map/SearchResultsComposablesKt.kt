/*
 * Renders the search results bottom sheet in Jetpack Compose as a peek header, a lazy list of
 * result rows and a floating button that returns to the map. The float fraction passed through
 * every layer drives the sheet's look, where 0 means collapsed and 1 means fully expanded. It
 * scales the drag handle, the divider, the space above the list and the button's opacity.
 * PeekSection measures its own height while collapsed and reports it to ComponentMeasurement, and
 * PeekPaddingContainer reads peekHeightValue back to size the space above the list. ListingsList
 * logs listing impressions only while the sheet is fully expanded, using the same
 * ListingImpression values that key the card items.
 */
package app.listing.map

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.drawButton
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import modifiers.conditional
import app.compose.interpolate
import app.compose3.spToDp as textUnitToDp
import androidx.compose.ui.graphics.Color
import app.ui.theme.Typography
import app.features.ComponentMeasurement
import app.search.SearchViewModel
import app.ui.theme.AppTypography
import app.ui.theme.ColorPalette
import app.ui.theme.accentBackground
import app.ui.theme.accentText
import app.ui.theme.cardBorder
import app.ui.theme.dragHandle
import app.ui.theme.emptyStateText
import app.ui.theme.errorText
import app.ui.theme.buttonBackground
import app.ui.theme.primaryText
import app.ui.theme.secondaryText
import com.google.accompanist.flowlayout.FlowRow
import com.gardarel.js.R
import com.gardarel.repositories.network.listing.ListingImpression
import kotlinx.coroutines.launch

/**
 * Empty box that reserves vertical space above the list, sized from the peek height that
 * PeekSection reported while the sheet was collapsed.
 */
@Composable
internal fun PeekPaddingContainer(
    fraction: Float,
    componentMeasurement: ComponentMeasurement,
) {
    // The factor comes from interpolate with bounds 0.8f and 1f, so the reserved height follows
    // fraction instead of staying at the full peek height.
    val heightFraction = interpolate(fraction, 0.8f, 1f)
    // Elevation animates to 16dp only when fraction is exactly 1f, and any partly expanded
    // position animates it back to 0dp.
    val extraTopPadding by animateDpAsState(
        targetValue = if (fraction == 1f) 16.dp else 0.dp,
        label = "extraTopPaddingElevation"
    )

    Box(
        modifier = Modifier
            .height(componentMeasurement.peekHeightValue * heightFraction)
            .background(MaterialTheme.colors.surface)
            .shadow(elevation = extraTopPadding)
    ) {}
}

/**
 * The whole row is the retry target, and the enclosing PeekSection attaches no click handler of
 * its own for ErrorPeek, so taps reach this one.
 */
@Composable
fun PeekErrorContent(peekState: SearchViewModel.PeekState.ErrorPeek, textStyle: TextStyle) =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { peekState.retryAction.invoke() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon size is the text's font size converted to dp, so it tracks whatever style the
        // caller passes.
        Icon(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = null,
            modifier = Modifier.size(textUnitToDp(textStyle.fontSize)),
            tint = MaterialTheme.colors.secondaryText
        )

        HorizontalSpacer(8.dp)

        Text(
            text = stringResource(R.string.retry),
            color = MaterialTheme.colors.secondaryText,
            maxLines = 1,
            style = textStyle
        )
    }


/**
 * Padding, height and alpha all scale with handleFraction, so a factor of 0.8 gives 9.6dp bottom
 * padding, a 3.2dp tall bar and alpha 0.8.
 */
@Composable
fun PeekDragHandle(
    fraction: Float,
    modifier: Modifier
) {
    val handleFraction = interpolate(fraction, 1f, 0.8f)
    // Clip comes before background, so the coloured bar is drawn with 4dp rounded corners.
    Spacer(
        modifier = modifier
            .width(36.dp)
            .padding(bottom = (12 * handleFraction).dp)
            .height((4 * handleFraction).dp)
            .alpha(handleFraction)
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colors.dragHandle)
    )
}

/**
 * Peek header shown as the first list item, made of the drag handle, the state-specific content
 * and then a divider.
 */
@Composable
fun PeekSection(
    fraction: Float,
    peekState: SearchViewModel.PeekState,
    componentMeasurement: ComponentMeasurement,
    onPeekClicked: () -> Unit,
) = Column(
    modifier = Modifier
        .onSizeChanged {
            // The peek size is only reported while the sheet is collapsed.
            if (fraction == 0f) {
                // The handle and divider padding scale with fraction, so heights taken at other
                // sheet positions would differ from the collapsed peek height that
                // PeekPaddingContainer relies on.
                componentMeasurement.onPeekHeightUpdated(it.height)
            }
        }
        .onGloballyPositioned(NoOpLambda)
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface)
        .conditional(peekState !is SearchViewModel.PeekState.ErrorPeek) {
            // Only non-error states get this click handler, which leaves taps in the error state
            // to PeekErrorContent's retry.
            clickable { onPeekClicked() }
        }
        .padding(horizontal = 24.dp)
        .padding(top = 8.dp)
) {
    PeekDragHandle(fraction, Modifier.align(Alignment.CenterHorizontally))

    // LoadingPeek is matched as a single object, while the other two states are matched by type.
    when (peekState) {
        is SearchViewModel.PeekState.ErrorPeek -> {
            PeekErrorContent(peekState, AppTypography.labelLarge)
        }

        SearchViewModel.PeekState.LoadingPeek -> {
            LoadingIndicator(AppTypography.labelLarge)
        }

        is SearchViewModel.PeekState.ResultsPeek -> {
            PeekStateContent(peekState, AppTypography.labelLarge)
        }
    }

    // The bottom padding uses the same factor as the drag handle, 12dp times interpolate(fraction,
    // 1f, 0.8f).
    Divider(
        modifier = Modifier.padding(top = 8.dp, bottom = (12 * interpolate(fraction, 1f, 0.8f)).dp)
    )
}

/**
 * Spinner sized to the style's font size with a 2dp stroke, shown next to an italic copy of the
 * same style. Both the peek (labelLarge) and the list's loading rows (bodySmall) use it.
 */
@Composable
fun LoadingIndicator(textStyle: TextStyle) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(textUnitToDp(textStyle.fontSize)),
            strokeWidth = 2.dp
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(R.string.loading),
            color = MaterialTheme.colors.secondaryText,
            maxLines = 1,
            style = textStyle.copy(fontStyle = FontStyle.Italic)
        )
    }
}

/**
 * The peek text is always shown on one line, and the value props block follows only when
 * showValueProps is set.
 */
@Composable
fun PeekStateContent(
    peekState: SearchViewModel.PeekState.ResultsPeek,
    textStyle: TextStyle
) = Column {
    Text(
        text = peekState.text,
        color = MaterialTheme.colors.primaryText,
        maxLines = 1,
        style = textStyle
    )

    if (peekState.showValueProps) {
        Text(
            text = stringResource(R.string.storage_in_your_area),
            color = MaterialTheme.colors.secondaryText,
            style = Typography.labelRegular
            )
        VerticalSpacer(8.dp)
        // FlowRow wraps its children onto further lines as needed, with 6dp gaps along and across
        // rows.
        FlowRow(
            mainAxisSpacing = 6.dp,
            crossAxisSpacing = 6.dp
        ) {
            ListingLambdas.savingsRow()
        }
    }
}

/**
 * Tappable accent row that calls onRenterInboundPhoneClicked, preceded by an 8dp spacer.
 */
@Composable
fun RenterInboundPhoneRow(
    renterInboundPhoneRow: SearchViewModel.ResultRow.RenterInboundPhoneRow,
) {

    Spacer(Modifier.height(8.dp))

    // Padding comes before clip and background, so the accent shape sits 16dp in from the sides
    // and 8dp from top and bottom. Because clickable follows clip, the ripple stays inside that
    // shape.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.accentBackground)
            .clickable { renterInboundPhoneRow.onRenterInboundPhoneClicked.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's size matches bodyLarge's font size, converted to dp through LocalDensity, and
        // it fades with the ambient content alpha.
        Icon(
            painter = painterResource(R.drawable.ic_phone),
            contentDescription = null,
            modifier = Modifier
                .size(with(LocalDensity.current) { AppTypography.bodyLarge.fontSize.toDp() })
                .alpha(LocalContentAlpha.current)
        )

        HorizontalSpacer(4.dp)

        Text(
            text = stringResource(id = R.string.search_results_inbound_phone),
            color = MaterialTheme.colors.accentText,
            style = AppTypography.bodyLarge
        )
    }
}


/**
 * Lazy list of the peek and all result rows, which also reports which listing cards the user has
 * fully seen.
 */
@Composable
fun ListingsList(
    searchState: SearchViewModel.SearchResultState?,
    logViewedListings: (HashSet<ListingImpression>) -> Unit,
    fraction: Float,
    componentMeasurement: ComponentMeasurement,
    onPeekClicked: () -> Unit,
    listState: LazyListState
) {
    // Derived state, so readers are notified only when the viewport height itself changes and not
    // on every layout pass.
    val viewportHeight = remember {
        derivedStateOf { listState.layoutInfo.viewportSize.height }
    }
    val isFullyExpanded = fraction == 1f
    // Only listings lying fully inside the viewport of the expanded sheet count as viewed.
    val visibleImpressions = remember(isFullyExpanded) {
        // Recreated whenever isFullyExpanded flips; while the sheet is not fully expanded it
        // yields an empty list.
        derivedStateOf {
            if (!isFullyExpanded) {
                emptyList<ListingImpression>()
            } else {
                // An item counts only if it starts at or below the top and ends at or above the
                // bottom. With an 800px viewport, an item at offset 700 with size 150 ends at 850
                // and is skipped. Only cards are keyed by ListingImpression, so the peek and other
                // rows drop out.
                listState.layoutInfo.visibleItemsInfo.toMutableList()
                    .filter { it.offset >= 0 && it.offset + it.size <= viewportHeight.value }
                    .filter { it.key is ListingImpression }
                    .map { it.key as ListingImpression }
            }
        }
    }

    // The effect restarts when the list of fully visible impressions or the viewport height
    // changes. Lists compare by content, so scrolling that keeps the same set of cards fully
    // visible does not log again.
    LaunchedEffect(visibleImpressions.value, viewportHeight.value) {
        // Empty results, including every state short of full expansion, are never passed to
        // logViewedListings.
        if (visibleImpressions.value.isNotEmpty()) {
            logViewedListings(visibleImpressions.value.toHashSet())
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colors.surface),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The peek is keyed by its label, so the LazyColumn treats a peek with a different label
        // as a new item.
        searchState?.peek?.let { curPeek ->
            item(key = curPeek.label()) {
                PeekSection(fraction, curPeek, componentMeasurement, onPeekClicked)
            }
        }
        // Rows are emitted in the order the state lists them, and every key must be unique within
        // the LazyColumn.
        searchState?.resultListItems?.forEachIndexed { index, it ->
            when (it) {
                is SearchViewModel.ResultRow.LoadingRow -> {
                    // Including the row's own index in the key lets several loading rows coexist.
                    item(key = "LoadingRow".plus(it.index)) {
                        LoadingIndicator(AppTypography.bodySmall)
                    }
                }
                is SearchViewModel.ResultRow.ListingCardRow -> {
                    // The listing id and position form the key, and visibleImpressions reads this
                    // same value back for logging.
                    item(
                        key = ListingImpression(
                            it.cardItem.listingId,
                            it.cardItem.listingPosition
                        )
                    ) {
                        CardItem(it.cardItem)
                    }
                }

                SearchViewModel.ResultRow.EmptyRow -> {
                    // Fixed keys here and on the error and phone rows allow only one row of each
                    // kind per list.
                    item(key = "ZeroState") {
                        EmptyResults()
                    }
                }

                is SearchViewModel.ResultRow.ErrorRow -> {
                    item(key = "errorRow") {
                        ErrorRow(it)
                    }
                }
                is SearchViewModel.ResultRow.RenterInboundPhoneRow -> {
                    item(key = "RenterInboundPhone") {
                        RenterInboundPhoneRow(it)
                    }
                }
            }
        }
    }
}

/**
 * Sheet content that stacks the reserved peek space and the list in a column. The map button is
 * drawn after the column inside the Box, so it overlays the list at the bottom centre.
 */
@Composable
internal fun SearchResultsScreen(
    state: SearchViewModel.SearchResultState?,
    logViewedListings: (HashSet<ListingImpression>) -> Unit,
    fraction: Float,
    componentMeasurement: ComponentMeasurement,
    onPeekClicked: () -> Unit,
    onMapButtonClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        // The list state is held here so the map button can scroll the same list that ListingsList
        // shows.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            PeekPaddingContainer(fraction, componentMeasurement)
            ListingsList(
                searchState = state,
                logViewedListings = logViewedListings,
                fraction = fraction,
                componentMeasurement = componentMeasurement,
                onPeekClicked = onPeekClicked,
                listState = listState
            )
        }
        MapSwitchButton(fraction, Modifier.align(Alignment.BottomCenter)) {
            // scrollToItem suspends, so onMapButtonClicked runs only after the list is back at its
            // first item, the peek.
            coroutineScope.launch {
                listState.scrollToItem(0)
                onMapButtonClicked()
            }
        }
    }
}

/**
 * Bordered card showing the error message, where tapping either the card or its button invokes
 * retryAction.
 */
@Composable
fun ErrorRow(errorRow: SearchViewModel.ResultRow.ErrorRow) {
    // The outer 24dp padding insets the card, and the clip, background and border then follow the
    // small shape. The inner 24dp padding spaces the content inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.surface)
            .border(1.dp, MaterialTheme.colors.cardBorder, MaterialTheme.shapes.small)
            .clickable { errorRow.retryAction.invoke() }
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = errorRow.message,
            color = MaterialTheme.colors.errorText,
            style = AppTypography.bodyMedium
        )

        Spacer(modifier = Modifier.height(16.dp))

        drawButton(
            onClick = errorRow.retryAction,
            text = stringResource(R.string.retry),
            modifier = Modifier.fillMaxWidth()
        )

    }
}

/**
 * Bordered empty-state card with an illustration, a headline and body text, laid out like ErrorRow
 * but with 16dp horizontal and 32dp vertical inner padding.
 */
@Composable
fun EmptyResults() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.surface)
            .border(1.dp, MaterialTheme.colors.cardBorder, MaterialTheme.shapes.small)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_magnifying_glass_bold),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.no_results),
            color = MaterialTheme.colors.emptyStateText,
            textAlign = TextAlign.Center,
            style = AppTypography.headlineSmall
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.no_results_body),
            color = MaterialTheme.colors.emptyStateText,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyMedium
        )
    }
}

/**
 * Floating map button whose opacity comes from interpolate(fraction, 0.95f, 1f).
 */
@Composable
fun MapSwitchButton(
    fraction: Float,
    modifier: Modifier = Modifier,
    onSwitchToMapButtonClicked: () -> Unit
) {
    val buttonAlpha = interpolate(fraction, 0.95f, 1f)
    // shadow with an elevation above zero also clips by default, so the background that follows
    // fills the 12dp rounded shape.
    Row(
        modifier = modifier
            .padding(bottom = 42.dp)
            .alpha(buttonAlpha)
            .shadow(8.dp, RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.buttonBackground)
            .clickable { onSwitchToMapButtonClicked() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the label share one colour, built from the palette's packed value through
        // toULong.
        Icon(
            painter = painterResource(R.drawable.ic_map),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color(ColorPalette.blue600.toULong())
        )

        HorizontalSpacer(4.dp)

        Text(
            text = stringResource(R.string.map),
            color = Color(ColorPalette.blue600.toULong()),
            style = AppTypography.labelLarge
        )
    }
}

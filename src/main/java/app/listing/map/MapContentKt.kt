package app.listing.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.features.ComponentMeasurement
import app.search.SearchViewModel.MapCommand
import app.search.SearchViewModel.SearchResultState
import androidx.compose.ui.res.stringResource as stringRes
import app.ui.theme.AppColorPalette
import app.ui.theme.ShadowColor
import app.ui.theme.contentColor
import app.ui.theme.Typography
import app.compose3.HorizontalSpacer as HorizontalSpace
import app.compose3.coloredShadow
import app.ui.util.dpToPx
import app.compose.interpolate as lerp
import app.compose3.spToDp
import com.gardarel.js.R
import com.gardarel.repositories.network.listing.ListingImpression
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Main composable for the map content screen in the app.
 *
 * This composable shows:
 * - The map screen
 * - The "Search This Area" button
 * - The selected card preview
 *
 * It tracks which marker index is selected and whether the drawer is open.
 *
 * @param mapEvent Flow of map commands from the view model
 * @param searchState Current search result state, or null
 * @param componentMeasurement Measurements for positioning components correctly
 * @param offset Current offset passed on to the map screen and the selected card
 */
@Composable
fun MapContent(
    mapEvent: Flow<MapCommand>,
    searchState: SearchResultState?,
    componentMeasurement: ComponentMeasurement,
    offset: Float,
) {
    // Children are stacked in order, so the button and the card are drawn above MapScreen.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // Index of the currently selected marker
        val (markerIndex, onCurrentIndexChange) = remember {
            // Null means no marker is selected.
            mutableStateOf<Int?>(null)
        }

        // State to control whether the drawer is open or closed
        val (drawerOpen, onDrawerOpenChange) = remember { mutableStateOf<Boolean>(false) }

        // Reset state when search results change
        LaunchedEffect(searchState) {
            // A new search state clears both values, so an index from the old results never points
            // into the new ones.
            onDrawerOpenChange(false)
            onCurrentIndexChange(null)
        }

        MapScreen(
            mapEvent,
            searchState,
            componentMeasurement,
            onDrawerOpenChange,
            markerIndex,
            drawerOpen,
            onCurrentIndexChange,
            offset,
        )

        // Show the "Search This Area" button when the search state asks for it
        AnimatedVisibility(
            visible = searchState != null && searchState.showSearchThisAreaButton,
            enter = fadeIn(spring(stiffness = 200f)),
            exit = fadeOut(spring(stiffness = 200f)),
        ) {
            // Inside AnimatedVisibility the content stays composed while it fades out, so
            // searchState can already be null here.
            SearchThisAreaButton(componentMeasurement, searchState, Modifier.align(Alignment.TopCenter))
        }

        // Show a preview card for the selected listing
        SelectedCard(searchState, markerIndex, offset, componentMeasurement, drawerOpen, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Bottom sheet scaffold holding the search results drawer above the map content
 */
@Composable
fun ResultsBottomSheet(
    searchState: SearchResultState?,
    resultBottomSheetState: BottomSheetScaffoldState,
    componentMeasurement: ComponentMeasurement,
    logViewedListings: (HashSet<ListingImpression>) -> Unit,
    mapEvent: Flow<MapCommand>,
) {
    // BoxWithConstraints supplies the full available height, which sets the sheet's highest
    // position.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Sheet travel is the pixel distance between the collapsed and fully open sheet, e.g.
        // 800dp tall with a 100dp peek gives 700dp.
        val minHeight = dpToPx(componentMeasurement.peekHeight)
        val maxHeight = dpToPx(this.maxHeight)
        val sheetTravel = remember(componentMeasurement, minHeight, maxHeight) {
            derivedStateOf { maxHeight - minHeight }
        }

        // Keyed on the travel distance so the progress derivation is rebuilt when that distance
        // changes.
        val progress = remember(sheetTravel.value) {
            derivedStateOf(SheetProgressCalculator(resultBottomSheetState, sheetTravel))
        }
        // Corner radius of the sheet follows the sheet progress
        val cornerRadius = animateDpAsState(24.dp * lerp(progress.value, 1f, 0.8f))
        // Expand and collapse jobs use this scope, so they are cancelled when this composable
        // leaves composition.
        val scope = rememberCoroutineScope()

        // The map content receives the same progress value as the drawer, so the selected card can
        // follow the sheet position.
        BottomSheetScaffold(
            sheetContent = {
                MapDrawer(
                    searchState,
                    logViewedListings,
                    progress.value,
                    componentMeasurement,
                    scope,
                    resultBottomSheetState
                )
            },
            scaffoldState = resultBottomSheetState,
            sheetShape = RoundedCornerShape(topStart = cornerRadius.value, topEnd = cornerRadius.value),
            sheetPeekHeight = componentMeasurement.peekHeight,
            content = { MapContent(mapEvent, searchState, componentMeasurement, progress.value) },
        )
    }
}

@Composable
internal fun MapDrawer(
    searchState: SearchResultState?,
    onVisibleListings: (HashSet<ListingImpression>) -> Unit,
    offset: Float,
    componentMeasurement: ComponentMeasurement,
    scope: CoroutineScope,
    sheetHost: BottomSheetScaffoldState,
) {
    // expand and collapse are suspend calls, so the plain click callbacks launch them in the given
    // scope.
    SearchResultsScreen(
        searchState,
        onVisibleListings,
        offset,
        componentMeasurement,
        { scope.launch { sheetHost.bottomSheetState.expand() } },
        { scope.launch { sheetHost.bottomSheetState.collapse() } },
    )
}

/**
 * Button shown at the top of the map that starts a search in the shown area
 *
 * @param componentMeasurement Measurements for positioning the component correctly
 * @param searchState Current search state
 * @param modifier Optional modifier to customize the component
 */
@Composable
internal fun SearchThisAreaButton(
    componentMeasurement: ComponentMeasurement,
    searchState: SearchResultState?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then the top offset, then another 16dp, so the button
    // sits below the top components.
    val top = modifier.padding(top = componentMeasurement.totalTopOffset).padding(
        top = 16.dp
    ).fillMaxWidth()
    Row(
        modifier = top,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The shadow is applied before the clip, so the clip does not cut it off. The click area
        // and ripple follow the rounded shape. The 12dp padding is inside the border.
        Row(
            modifier = Modifier.coloredShadow(ShadowColor, 0.2f, 8.dp, 8.dp, 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.surface)
                .clickable(
                    onClick = {
                        searchState?.onSearchThisAreaClicked?.invoke()
                    }).border(1.dp, MaterialTheme.colors.background, RoundedCornerShape(8.dp)).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text next to the icon labels the button, so the icon has no description. Its
            // size matches the text's font size.
            Icon(
                painter = painterResource(id = R.drawable.ic_magnifying_glass_bold),
                contentDescription = null,
                modifier = Modifier.size(spToDp(Typography.titleSmall.fontSize)),
                tint = AppColorPalette.contentColor(MaterialTheme.colors),
            )
            HorizontalSpace(4.dp)
            Text(
                text = stringRes(R.string.search_this_area),
                color = AppColorPalette.contentColor(MaterialTheme.colors),
                style = Typography.titleSmall,
            )
        }

    }
}

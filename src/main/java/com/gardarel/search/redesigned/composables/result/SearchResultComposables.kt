/*
 * Lays out the search results screen as a bottom-sheet scaffold whose body is the map and whose
 * sheet is the result list. ResultContent pads the area below the top measurement and passes the
 * height left over to both map and sheet as offsetDp. The map shares two remembered values between
 * the map composable, which gets their setters, and the bottom overlay, which only reads them. The
 * sheet gets callbacks that launch settleBottomSheet or expandBottomSheet.
 */
package com.gardarel.search.redesigned.composables.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.gardarel.repositories.network.listing.ListingImpression
import com.gardarel.search.redesigned.composables.ComponentMeasurement
import com.gardarel.search.redesigned.helper.SearchResultHelperViewModel.ViewModelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.p0_2
import kotlinx.coroutines.launch
import java.util.HashSet

/**
 * Stacks the map and the bottom content in a full-size box; the bottom content is aligned bottom
 * centre and is drawn above the map because it is the later child.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ResultMap(
    mapEvent: p0_2<*>,
    viewModelState: ViewModelState?,
    componentMeasurement: ComponentMeasurement,
    offsetDp: Dp,
) {
    Box(modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colors.b())) {
        // Status starts null and the recreate flag starts false; both survive recomposition, and
        // only ListingsMapComposable gets the setters, so MapBottomContent sees each change on the
        // next recomposition.
        val (status, setStatus) = remember { mutableStateOf<Int?>(null) }
        val (isRecreate, setIsRecreate) = remember { mutableStateOf(false) }
        ListingsMapComposable(
            mapEvent,
            viewModelState,
            componentMeasurement,
            setIsRecreate,
            status,
            isRecreate,
            setStatus,
            offsetDp,
        )
        MapBottomContent(
            viewModelState,
            status,
            offsetDp,
            componentMeasurement,
            isRecreate,
            Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * Each callback is remembered on the scope and sheet state, so the same lambda survives
 * recomposition until either key changes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ResultBottomSheet(
    viewModelState: ViewModelState?,
    logViewedListings: (HashSet<ListingImpression>) -> Unit,
    offsetDp: Dp,
    componentMeasurement: ComponentMeasurement,
    coroutineScope: CoroutineScope,
    resultBottomSheetState: BottomSheetScaffoldState,
) {
    SearchResultContent(
        viewModelState,
        logViewedListings,
        offsetDp,
        componentMeasurement,
        remember(coroutineScope, resultBottomSheetState) {
            { coroutineScope.launch { settleBottomSheet(resultBottomSheetState) } }
        },
        remember(coroutineScope, resultBottomSheetState) {
            { coroutineScope.launch { expandBottomSheet(resultBottomSheetState) } }
        },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ResultContent(
    viewModelState: ViewModelState?,
    resultBottomSheetState: BottomSheetScaffoldState,
    componentMeasurement: ComponentMeasurement,
    logViewedListings: (HashSet<ListingImpression>) -> Unit,
    mapEvent: p0_2<*>,
) {
    // The top padding is contentTop minus contentTopOverlap; for example, 120 dp minus 16 dp gives
    // 104 dp.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = componentMeasurement.contentTop - componentMeasurement.contentTopOverlap,
            ),
    ) {
        // The scope is tied to this composition, so sheet coroutines are cancelled when
        // ResultContent leaves it.
        val coroutineScope = rememberCoroutineScope()
        BottomSheetScaffold(
            sheetContent = {
                ResultBottomSheet(
                    viewModelState,
                    logViewedListings,
                    maxHeight,
                    componentMeasurement,
                    coroutineScope,
                    resultBottomSheetState,
                )
            },
            scaffoldState = resultBottomSheetState,
        ) {
            // maxHeight, taken inside the padding, is the offsetDp given to both the map and the
            // sheet.
            ResultMap(mapEvent, viewModelState, componentMeasurement, maxHeight)
        }
    }
}

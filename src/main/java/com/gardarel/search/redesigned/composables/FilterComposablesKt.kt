/*
 * Builds the content of a modal bottom sheet for search filters: a top gap, a header row, a
 * scrolling filter list and a footer button, stacked in a full-screen column. FilterScreen passes
 * the same coroutine scope, sheet state and nullable SearchFilterState to each child. The header's
 * close icon, the header's clear button and the footer button each launch hide() on the sheet
 * state. FilterScreen's effect turns the settled sheet value into the dismissed or expanded
 * callback. When SearchFilterState is null, the list is empty and the footer shows empty text.
 */
package com.gardarel.search.redesigned.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.material2.components.PrimaryButton
import com.gardarel.appresources.material2.components.SecondaryTextButton
import com.gardarel.appresources.material2.helpers.HorizontalSpacer
import com.gardarel.search.redesigned.helper.filters.SearchFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppTypography
import theme.ctaSecondary

@ExperimentalMaterialApi
@Composable
fun FilterScreen(
    coroutineScope: CoroutineScope,
    filterDrawerUIState: ModalBottomSheetState,
    searchFilterState: SearchFilterState?,
    componentMeasurement: ComponentMeasurement,
    onBottomSheetDismissed: () -> Unit,
    onBottomSheetExpanded: () -> Unit
) {

    // Keyed on the settled sheet value, so this runs once per change. Reaching Hidden by any route
    // (close icon, footer, Clear All or a swipe) calls onBottomSheetDismissed; the filters stay as
    // they are. Intermediate drag positions never trigger it.
    LaunchedEffect(filterDrawerUIState.currentValue) {
        // The effect also runs when the screen first enters composition, so a sheet that starts
        // Hidden reports onBottomSheetDismissed once at that point, and a HalfExpanded value
        // reports neither callback.
        if (filterDrawerUIState.currentValue == ModalBottomSheetValue.Hidden) {
            onBottomSheetDismissed()
        } else if (filterDrawerUIState.currentValue == ModalBottomSheetValue.Expanded) {
            onBottomSheetExpanded()
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(
                MaterialTheme.colors.background,
                RectangleShape
            )
            .navigationBarsPadding()
    ) {

        // The top gap comes from ComponentMeasurement, so the caller decides how far the header
        // sits below the sheet's top edge.
        Spacer(Modifier.height(componentMeasurement.topSpacing))

        HeaderRow(
            coroutineScope = coroutineScope,
            filterDrawerUIState = filterDrawerUIState,
            searchFilterState = searchFilterState
        )

        // Weight 1f with fill gives the list all the height left after the gap, header and footer,
        // which keeps the footer at the bottom and lets a long list scroll inside that space.
        FilterList(
            searchFilterState = searchFilterState,
            modifier = Modifier.weight(1f, fill = true)
        )

        Footer(
            searchFilterState = searchFilterState,
            coroutineScope = coroutineScope,
            filterDrawerUIState = filterDrawerUIState
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun Footer(
    searchFilterState: SearchFilterState?,
    coroutineScope: CoroutineScope,
    filterDrawerUIState: ModalBottomSheetState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.secondary,
                RectangleShape
            )
            .padding(16.dp)
    ) {
        // Arguments are positional; when footerState is missing, the label falls back to an empty
        // string and the flag in the seventh position falls back to false.
        PrimaryButton(
            {
                // The footer action runs synchronously before hide is launched, so it runs while
                // the sheet is still open; the dismissal callback comes only after the sheet
                // settles on Hidden.
                searchFilterState?.footerState?.onClick?.invoke()
                coroutineScope.launch {
                    filterDrawerUIState.hide()
                }
            },
            searchFilterState?.footerState?.text ?: "",
            Modifier.fillMaxWidth(),
            null,
            null,
            searchFilterState?.footerState?.state ?: false,
            false
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun HeaderRow(
    coroutineScope: CoroutineScope,
    filterDrawerUIState: ModalBottomSheetState,
    searchFilterState: SearchFilterState?
) {

    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        IconButton(
            onClick = {
                coroutineScope.launch {
                    // Closing calls no SearchFilterState member, unlike the clear button and the
                    // footer button, which both invoke a callback before hiding.
                    filterDrawerUIState.hide()
                }
            }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.close),
                contentDescription = "Close",
                tint = MaterialTheme.colors.ctaSecondary
            )
        }

        HorizontalSpacer(8.dp, null)

        // This label is plain Text with no click handler; only the SecondaryTextButton further
        // along the row triggers clearing.
        val clearAll = stringResource(id = R.string.search_filter_clear_all)

        Text(
            text = clearAll,
            color = MaterialTheme.colors.ctaSecondary,
            style = AppTypography.h6
        )

        Spacer(Modifier.weight(1f, true))

        SecondaryTextButton(
            {
                // This clears the filters immediately. The hide that follows reaches Hidden, and
                // the effect above calls onBottomSheetDismissed.
                searchFilterState?.onClearAllPressed?.invoke()
                coroutineScope.launch {
                    filterDrawerUIState.hide()
                }
            },
            stringResource(id = 2132085059)
        )
    }

}

@Composable
fun FilterList(searchFilterState: SearchFilterState?, modifier: Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(1f)
        ) {
        // With no state, the lazy list declares no items, so the weighted area stays blank and
        // itemList is never read.
        if(searchFilterState == null){ return@LazyColumn }

        items(searchFilterState.itemList){
            // Each item draws itself through render(); no key is given, so the list tracks items
            // by position.
            it.render()
        }


    }


}

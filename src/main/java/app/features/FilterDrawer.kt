/*
 * Builds the filter bottom sheet's contents: a top bar, a scrolling list of filter sections and a
 * submit row, stacked in a full-size column. It also reacts to the sheet's settled value. When the
 * sheet becomes Hidden it calls the dismissal callback and hides the keyboard, and when it becomes
 * Expanded it calls the expansion callback. The same ModalBottomSheetState and CoroutineScope go
 * to both the top bar and the submit row, so their click handlers can act on the sheet. A null
 * FilterScreenState still draws the layout, with a disabled, empty-text submit button.
 */
package app.features

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.TextButton
import buttons.drawButton
import com.gardarel.js.R
import app.filter.FilterScreenState
import kotlinx.coroutines.CoroutineScope
import app.compose.layout.w2_2
import app.compose3.HorizontalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography

@Composable
fun FilterDrawer(
    coroutineScope: CoroutineScope,
    filterDrawerUIState: ModalBottomSheetState,
    filterScreenState: FilterScreenState?,
    componentMeasurement: ComponentMeasurement
) {

    val keyboard: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    // The effect is keyed on currentValue, so it restarts each time the sheet settles into a new
    // value. HalfExpanded matches neither branch and triggers nothing.
    LaunchedEffect(filterDrawerUIState.currentValue) {
        if (filterDrawerUIState.currentValue == ModalBottomSheetValue.Hidden) {
            filterScreenState?.onBottomSheetDismissed?.invoke()
            // Hiding happens after the dismissal callback, on every transition to Hidden, whether
            // or not any filter state exists.
            keyboard?.hide()
        } else if (filterDrawerUIState.currentValue == ModalBottomSheetValue.Expanded && filterScreenState != null) {
            filterScreenState.onBottomSheetExpanded?.invoke()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.l())
            .composed(NoInspectorInfo, w2_2())
    ) {
        // The gap above the top bar comes from componentMeasurement, so the caller controls it
        // rather than this layout.
        Spacer(modifier = Modifier.height(componentMeasurement.topSpacing))
        FilterTopBar(filterDrawerUIState, filterScreenState, coroutineScope)
        // weight(1f) gives the list all the height left after the spacer, top bar and submit row.
        // The submit row therefore stays at the bottom while the list scrolls in the remaining
        // space.
        FilterContent(filterScreenState, modifier = Modifier.weight(1f))
        FilterSectionHeader(filterDrawerUIState, filterScreenState, coroutineScope)
    }
}

@Composable
fun FilterContent(
    filterScreenState: FilterScreenState?, modifier: Modifier = Modifier,
) {
    // The first three items draw their section only when that filter is non-null, otherwise they
    // stay empty. The last four always run and receive the possibly null state.
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        item {
            filterScreenState?.vehicleOrSelfStorageFilter?.let { StorageTypeFilterSection(it) }
        }
        item {
            filterScreenState?.sortingFilter?.let { SortSection(it) }
        }
        item {
            filterScreenState?.sizeFilter?.let { SizeFilterSection(it) }
        }
        item {
            DetailsItemContent(filterScreenState)
        }
        item {
            SecondSectionItemContent(filterScreenState)
        }
        item {
            ThirdSectionItemContent(filterScreenState)
        }
        item {
            FourthSectionItemContent(filterScreenState)
        }
    }
}

@Composable
fun FilterSectionHeader(
    filterDrawerUIState: ModalBottomSheetState,
    filterScreenState: FilterScreenState?,
    coroutineScope: CoroutineScope,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.b())
            .padding(16.dp)
    ) {
        // Missing state or submit data falls back to empty text and a disabled button, so the
        // button cannot be pressed before data arrives.
        val text = filterScreenState?.submitButtonData?.text ?: ""
        val enabled = filterScreenState?.submitButtonData?.isEnabled ?: false

        // The click handler is given the filter state, the scope and the sheet state together, so
        // it can work on both the filters and the sheet.
        drawButton(
            ResetAndLaunchAction(
                filterScreenState, coroutineScope, filterDrawerUIState
            ),
            text = text,
            modifier = Modifier.fillMaxWidth(),
            isEnable = enabled
        )
    }
}

@Composable
fun FilterTopBar(
    filterDrawerUIState: ModalBottomSheetState,
    filterScreenState: FilterScreenState?,
    coroutineScope: CoroutineScope,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The close handler gets only the sheet state and scope, not the filter state.
        IconButton(
            onClick = LaunchLoadAction(filterDrawerUIState, coroutineScope),
            content = CloseButtonComposables.closeButtonContent,
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(R.string.filters),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleLarge
        )
        // The filling weighted spacer takes all free width, pushing the reset button to the
        // trailing edge.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        // Unlike the close button, the reset handler also receives the filter state, alongside the
        // scope and sheet state.
        TextButton(
            onClick = ResetAndRefresh(filterScreenState, coroutineScope, filterDrawerUIState),
            text = stringResource(R.string.reset_all),
        )
    }
}

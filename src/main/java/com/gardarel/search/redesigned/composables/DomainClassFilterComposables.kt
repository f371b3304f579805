/*
 * Builds a full-screen filter sheet with four stacked parts: a top spacer sized by
 * componentMeasurement.topOffset, a header row with a close icon and title, a scrollable
 * ClassAreaView of the domain selection, and a footer with a primary button.
 * DomainClassFilterScreen hands the same coroutineScope and ModalBottomSheetState to HeaderRow and
 * Footer, and both launch state.c() from their click handlers. A LaunchedEffect watches
 * filterDrawerUIState.b() and reports the Expanded and Hidden values to the caller's callbacks.
 */
package com.gardarel.search.redesigned.composables

import actions.ActionButtonData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.R
import com.gardarel.appresources.material2.components.MaterialComponents
import com.gardarel.appresources.material2.helpers.Material2Helpers
import com.gardarel.neighborutils.storagedomainselection.ClassAreaView
import com.gardarel.search.redesigned.helper.ClassAreaAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppTypography

/**
 * Lays out the sheet content and forwards sheet transitions to onBottomSheetExpanded and
 * onBottomSheetDismissed.
 */
@Composable
internal fun DomainClassFilterScreen(
    coroutineScope: CoroutineScope,
    filterDrawerUIState: ModalBottomSheetState,
    classArea: ClassAreaAction.Content,
    componentMeasurement: ComponentMeasurement,
    onBottomSheetExpanded: () -> Unit,
    onBottomSheetDismissed: () -> Unit,
) {
    // Keying on b() restarts the effect only when that value changes, so each callback fires once
    // per transition rather than on every recomposition.
    LaunchedEffect(filterDrawerUIState.b()) {
        when (filterDrawerUIState.b()) {
            // Any value other than Expanded or Hidden falls to the empty else branch and calls
            // neither callback.
            ModalBottomSheetValue.Expanded -> {
                onBottomSheetExpanded()
            }

            ModalBottomSheetValue.Hidden -> {
                onBottomSheetDismissed()
            }
            else -> {
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.i(), shape = RectangleShape)
            .navigationBarsPadding()
    ) {
        // Pushes every element below down by topOffset.
        Spacer(modifier = Modifier.height(height = componentMeasurement.topOffset))
        HeaderRow(coroutineScope, filterDrawerUIState)
        // weight(1f) gives this column all height left after the header and footer, which keeps
        // the footer pinned at the bottom, and verticalScroll lets a long selection list scroll
        // inside that space.
        Column(modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
        ) {
            ClassAreaView(classArea.domainSelection)
        }
        Footer(coroutineScope, filterDrawerUIState, classArea.actionButton)
    }
}

@Composable
private fun Footer(
    coroutineScope: CoroutineScope,
    state: ModalBottomSheetState,
    actionButton: ActionButtonData?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(MaterialTheme.colors.b(), shape = RectangleShape)
            .padding(16.dp)
    ) {
        // A null actionButton yields an empty label and a disabled button. On click, the action's
        // own handler runs first, then state.c() is launched.
        MaterialComponents.PrimaryButton(
            onClick = {
                actionButton?.onClick?.invoke()
                coroutineScope.launch { state.c() }
            },
            text = actionButton?.text ?: "",
            modifier = Modifier
                .fillMaxWidth(1f),
            isEnabled = actionButton?.isEnabled ?: false
        )
    }
}

@Composable
private fun HeaderRow(coroutineScope: CoroutineScope, state: ModalBottomSheetState) {
    // The same value serves as the row's horizontal padding and as the gap between the close icon
    // and the title.
    val heightMarginEnd = 8.dp
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = heightMarginEnd, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The click handler is not a coroutine, so c() is launched in the shared scope.
        IconButton(onClick = { coroutineScope.launch { state.c() } }) {
            // With a null contentDescription, accessibility services get no label for this button.
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        Material2Helpers.RowSpacer(this, heightMarginEnd, null)
        Text(
            text = stringResource(id = R.string.class_area),
            style = AppTypography.headerTitle,
            color = AppColors.textColor(MaterialTheme.colors),
        )
        // The weighted spacer takes the remaining width, keeping the icon and title at the start.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/*
 * Builds the search screen's top bar pieces, choosing what to show from the mode in
 * SearchViewModel.ScreenState. SearchBar and SearchBarIcons replace a static label and close icon
 * with an editable query field and back icon when the mode becomes ResultsMode. FilterContent
 * stacks a header, filter chips and a filter button, and the chips and button appear only in
 * EditingMode. Query text comes from PredictionsState into the field, and each edit goes back
 * through its onQueryChange. Clicks go to the screen state's callbacks. Any input may be null; a
 * null state fails every equality check on the mode, so only the blocks gated on "not ResultsMode"
 * show.
 */
package app.features

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.gardarel.search.redesigned.SearchViewModel
import app.search.PredictionsState
import theme.AppTypography
import theme.text

/**
 * Emits the header, the chips and the count button in that order. The chips and button show only
 * in EditingMode, and the header picks its own content by mode.
 */
@Composable
fun l1.c2_2.FilterContent(
    predictionsState: PredictionsState?,
    screenState: SearchViewModel.ScreenState?,
    filterButtonClickAction: () -> Unit
) {
    Header(screenState, predictionsState)
    FilterChips(screenState)
    FilterButton(screenState, filterButtonClickAction)
}

/**
 * Overlays two icon buttons whose visibility conditions are exact opposites, so only one shows at
 * a time, with a slide and fade as they swap. Both call onBackClicked. The back icon shown in
 * ResultsMode first hides the soft keyboard and clears focus, so the field stops editing before
 * the callback runs.
 */
@Composable
fun SearchBarIcons(
    predictionsState: PredictionsState?,
    screenState: SearchViewModel.ScreenState?,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {
    Box {
        AnimatedVisibility(
            visible = screenState?.mode == SearchViewModel.SearchMode.ResultsMode,
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            IconButton(
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    screenState?.onBackClicked?.invoke()
                },
                content = { BackIconContent() }
            )
        }

        AnimatedVisibility(
            visible = screenState?.mode != SearchViewModel.SearchMode.ResultsMode,
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            IconButton(
                onClick = { screenState?.onBackClicked?.invoke() },
                content = { CloseIconContent() }
            )
        }
    }
}

@Composable
fun SearchBar(
    predictionsState: PredictionsState?,
    screenState: SearchViewModel.ScreenState?,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {
    // The whole bar is clickable without a ripple, because indication is null, so a tap anywhere
    // on it calls onSearchIconClicked.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { screenState?.onSearchIconClicked?.invoke() }
            )
    ) {
        // The label shows outside ResultsMode, including when screenState is null, and grows and
        // shrinks from the start edge. A missing searchBarText shows as empty.
        AnimatedVisibility(
            visible = screenState?.mode != SearchViewModel.SearchMode.ResultsMode,
            enter = expandHorizontally(expandFrom = Alignment.Start),
            exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
        ) {
            Text(
                text = screenState?.searchBarText ?: "",
                color = MaterialTheme.colors.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.searchLabel
            )
        }

        // The editable field takes the label's place in ResultsMode.
        AnimatedVisibility(
            visible = screenState?.mode == SearchViewModel.SearchMode.ResultsMode,
            enter = slideInVertically(),
            exit = slideOutVertically()
        ) {
            // Remembered inside the animated content, so it lives only while the field is
            // composed.
            val focusRequester = remember { FocusRequester() }
            // Every IME action closes the keyboard and drops focus
            val dismissKeyboard: KeyboardActionScope.() -> Unit = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
            // The field displays predictionsState.queryInput and forwards each edit to
            // onQueryChange. The text on screen changes only when that state returns the new
            // value.
            BasicTextField(
                value = predictionsState?.queryInput ?: "",
                onValueChange = { predictionsState?.onQueryChange?.invoke(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = AppTypography.searchInput.copy(color = MaterialTheme.colors.text),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onDone = dismissKeyboard,
                    onGo = dismissKeyboard,
                    onNext = dismissKeyboard,
                    onPrevious = dismissKeyboard,
                    onSearch = dismissKeyboard,
                    onSend = dismissKeyboard
                ),
                singleLine = true,
                cursorBrush = SolidColor(TextFieldDefaults.textFieldColors().cursorColor(false).value)
            )

            // The key never changes, so the effect runs once each time this content enters
            // composition. That happens each time the field appears on entering ResultsMode, and
            // the effect moves focus into the field.
            LaunchedEffect("") {
                focusRequester.requestFocus()
            }
        }
    }
}

@Composable
fun l1.c2_2.FilterButton(
    screenState: SearchViewModel.ScreenState?,
    filterButtonClickAction: () -> Unit
) {
    // Shown only in EditingMode; a null screenState keeps it hidden.
    AnimatedVisibility(
        visible = screenState?.mode == SearchViewModel.SearchMode.EditingMode,
        enter = slideInVertically() + fadeIn(),
        exit = slideOutVertically() + fadeOut()
    ) {
        CountButton(screenState, filterButtonClickAction)
    }
}

@Composable
fun l1.c2_2.FilterChips(
    screenState: SearchViewModel.ScreenState?
) {
    // Like the filter button, visible only in EditingMode.
    AnimatedVisibility(
        visible = screenState?.mode == SearchViewModel.SearchMode.EditingMode,
        enter = slideInVertically() + fadeIn(),
        exit = slideOutVertically() + fadeOut()
    ) {
        SearchFilterChipsContent()
    }
}

@Composable
fun Header(
    screenState: SearchViewModel.ScreenState?,
    predictionsState: PredictionsState?
) {
    // Sized to the platform's minimum touch target, so the header keeps its size whether the icon,
    // the loading indicator or neither is showing.
    Box(
        modifier = Modifier
            .size(LocalViewConfiguration.current.minimumTouchTargetSize)
    ) {
        AnimatedVisibility(
            visible = screenState?.mode == SearchViewModel.SearchMode.EditingMode,
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            // In EditingMode the search icon calls onBackClicked.
            IconButton(
                onClick = { screenState?.onBackClicked?.invoke() },
                content = { SearchIconContent() }
            )
        }

        // Needs ResultsMode and isLoading exactly true, so a null predictionsState counts as not
        // loading. It never overlaps the search icon because the two require different modes.
        AnimatedVisibility(
            visible = screenState?.mode == SearchViewModel.SearchMode.ResultsMode && predictionsState?.isLoading == true,
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            LoadingIndicatorContent()
        }
    }
}

/**
 * Draws a 48 dp filter button with a badge pinned to its top end corner, inset 4 dp. The icon
 * receives the count as well.
 */
@Composable
fun CountButton(
    screenState: SearchViewModel.ScreenState?, filterButtonClickAction: () -> Unit) {
    // A missing state counts as zero filters: activeFilterCount 3 gives 3, while a null
    // screenState gives 0.
    val count = screenState?.activeFilterCount ?: 0
    Box(
        modifier = Modifier
            .size(48.dp)
    ) {
        // Filter Icon Button
        IconButton(
            onClick = filterButtonClickAction,
            content = { FilterIconContent(count) }
        )

        // Animated Count Badge
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            // The badge appears only for a positive count. A count of 0 hides it, and 1 or more
            // slides it in.
            AnimatedVisibility(
                visible = count > 0,
                modifier = Modifier.align(Alignment.Center),
                enter = slideInVertically() + fadeIn(),
                exit = slideOutVertically() + fadeOut()
            ) {
                // Receives the same count as the icon, so badge and icon always reflect one value.
                AnimatedCountLabel(count)
            }
        }
    }
}

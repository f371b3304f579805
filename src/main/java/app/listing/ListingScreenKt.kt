/*
 * Renders the listings screen in Compose from a ScreenState that the caller supplies.
 * ListingsScreen chooses a full-screen error, loading, empty or loaded view. The loaded view
 * stacks an optional banner, an action bar and a lazy list inside a pull-to-refresh box, with a
 * floating add button on top. The action bar swaps between a bulk-edit panel and a filter/layout
 * row, driven by ActionRow.showBulkEditExpanded. Every user action goes out as a callback on the
 * state objects; apart from animation values, the only local state is the location dropdown's open
 * flag.
 */
package app.listing

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gardarel.js.R
import app.listing.ScreenState.ActionRow
import app.listing.ScreenState.ExpandedBulkEditState
import app.listing.ScreenState.ErrorScreenState
import app.listing.ScreenState.LoadedScreenState
import app.listing.ScreenState.LoadingScreenState
import app.listing.ScreenState.EmptyScreenState
import app.compose3.HorizontalSpacer as HorizontalSpace
import app.compose3.OnResume as ScreenEnterEffect
import app.compose3.VerticalSpacer as VerticalSpace
import app.compose3.spToDp as textUnitToDp
import app.compose3.thenIf
import app.button.drawButtonData as ActionButton
import app.button.ErrorMessages.ErrorRetryView as ErrorScreen
import com.gardarel.appresources.FullScreenLoading as LoadingScreen
import app.listings.emptyScreen as EmptyListingsScreen
import app.ui.theme.CheckboxWithState as AppCheckbox
import app.ui.theme.Typography
import theme.VerticalLine
import theme.bannerBackground
import theme.borderSubtle
import theme.iconActive
import theme.iconInactive
import theme.shimmerHighlight
import theme.textBannerBody
import theme.textBannerTitle
import theme.textHeadline

/**
 * Option menu for bulk edit. Options are enabled only when enableOptions is true and no operation
 * is running. A running operation therefore shows as updating and also locks the menu. The chosen
 * option is passed back through onOptionMenuClicked.
 */
@Composable
fun ValreBexRow(actionRow: ActionRow) {
    val state = actionRow.expandedBulkEditState
    val isUpdating = state.operationInProgress
    ListingCardComposables.OptionMenu(
        isUpdating,
        state.enableOptions && !isUpdating,
        state.menuOptions,
        Modifier
            .padding(start = 8.dp)
            .size(32.dp),
        { option -> actionRow.expandedBulkEditState.onOptionMenuClicked(option) }
    )
}

/**
 * Pencil button that sends pencilOption down the same onOptionMenuClicked path as the menu. If
 * pencilOption is null or enableOptions is false, the button is disabled and drawn with the
 * inactive tint. The click lambda checks for null again because it captures the value read at
 * composition time.
 */
@Composable
fun editButton(actionRow: ActionRow) {
    val state = actionRow.expandedBulkEditState
    val edit = state.pencilOption
    // One flag drives both the enabled parameter and the tint, so the button's look always matches
    // whether it accepts clicks.
    val isEnabled = edit != null && state.enableOptions
    IconButton(
        onClick = {
            if (edit != null) state.onOptionMenuClicked(edit)
        },
        modifier = Modifier
            .padding(start = 8.dp)
            .size(32.dp)
            .testTag("editButton"),
        enabled = isEnabled
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit_pencil),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = if (isEnabled) MaterialTheme.colors.iconActive else MaterialTheme.colors.iconInactive
        )
    }
}

/**
 * Trash button with the same rules as editButton, applied to trashOption. It is disabled and
 * tinted inactive when trashOption is null or enableOptions is false. Its test tag lets UI tests
 * find it.
 */
@Composable
fun deleteButton(actionRow: ActionRow) {
    val state = actionRow.expandedBulkEditState
    val delete = state.trashOption
    val isEnabled = delete != null && state.enableOptions
    IconButton(
        onClick = {
            if (delete != null) state.onOptionMenuClicked(delete)
        },
        modifier = Modifier
            .padding(start = 8.dp)
            .size(32.dp)
            .testTag("deleteButton"),
        enabled = isEnabled
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_trash),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = if (isEnabled) MaterialTheme.colors.iconActive else MaterialTheme.colors.iconInactive
        )
    }
}

/**
 * Action bar that holds both panels in one Box. Their visibility flags are exact complements, so
 * only one panel is the target at any moment. During a switch both panels are composed while one
 * animates in and the other animates out. animateContentSize lets the Box height follow the
 * panels, with a floor of 48dp. The Divider closes the bar off from the list below.
 */
@Composable
fun contentSection(actionRow: ActionRow) {
    Column {
        Box(
            modifier = Modifier
                .animateContentSize()
                .background(MaterialTheme.colors.surface)
                .padding(vertical = 8.dp)
                .heightIn(min = 48.dp),
            contentAlignment = Alignment.Center
        ) {
            // Bulk edit actions slide in from the top, the regular actions from the bottom
            androidx.compose.animation.AnimatedVisibility(
                visible = actionRow.showBulkEditExpanded,
                enter = slideInVertically { -it },
                exit = slideOutVertically { -it }
            ) {
                // Shown only while bulk edit is expanded.
                detailsPanel(actionRow)
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = !actionRow.showBulkEditExpanded,
                enter = slideInVertically { it },
                exit = slideOutVertically { it }
            ) {
                // Shown whenever bulk edit is collapsed.
                filterRow(actionRow)
            }
        }
        Divider()
    }
}

/**
 * Header content for an address group: a title of up to two lines with an ellipsis, an optional
 * listing count, and a chevron. The weighted Column takes all width left over after the 16dp
 * spacer and the 24dp icon. A long title therefore wraps or ellipsizes instead of pushing the
 * chevron off screen.
 */
@Composable
fun expandableRow(backgroundColor: Color, group: AddressRow.AddressHeaderRow) {
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = group.title,
                color = MaterialTheme.colors.textHeadline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.titleMedium
            )
            if (group.showListingCount) {
                VerticalSpace(8.dp)
                // AnimatedContent is keyed on the formatted plural string, so it animates only
                // when the text actually changes. For example, a listingCount going from 3 to 4
                // yields a new string, and the new text slides up from below while the old text
                // leaves through the top. listingCount is passed twice: once to pick the plural
                // form and once as the format argument.
                AnimatedContent(
                    targetState = pluralStringResource(
                        R.plurals.X_listings,
                        group.listingCount,
                        group.listingCount
                    ),
                    transitionSpec = {
                        (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
                    },
                    label = "totalQuantity"
                ) { text ->
                    Text(text = text)
                }
            }
        }
        HorizontalSpace(16.dp)
        // The target angle is -180 when the group is expanded and 0 when it is collapsed.
        // animateFloatAsState starts from the current value, so toggling mid-animation reverses
        // smoothly instead of jumping.
        val rotation by animateFloatAsState(
            targetValue = if (group.isExpanded) -180f else 0f,
            label = "arrow rotation"
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down_bold),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .rotate(rotation),
            tint = MaterialTheme.colors.iconActive
        )
    }
}

/**
 * Banner with a resource title, a fixed body text and a close button pinned top-end that calls
 * onClick. The Divider is emitted after the Box into the caller's layout, so it lands below the
 * banner only when the caller is a Column, as listingDetails is.
 */
@Composable
fun newFeatureBanner(onClick: () -> Unit) {
    Box(modifier = Modifier.background(MaterialTheme.colors.bannerBackground)) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.new_feature),
                color = MaterialTheme.colors.textBannerTitle,
                style = Typography.bodyMedium
            )
            Text(
                text = "Edit your listings to enable Instant Book",
                color = MaterialTheme.colors.textBannerBody,
                style = Typography.bodyMedium
            )
        }
        IconButton(
            onClick = { onClick() },
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
    Divider()
}

/**
 * Scrollable list of rows. The list background depends on the layout: TableLayout uses the theme
 * background and CardLayout uses surface. The color is remembered per activeLayout and animated
 * with animateColorAsState. Header rows receive the un-animated targetColor, so headers switch
 * color at once while the list background fades.
 */
@Composable
fun listingItem(lazyListState: LazyListState, screenState: LoadedScreenState) {
    val backgroundColor = MaterialTheme.colors.background
    val surfaceColor = MaterialTheme.colors.surface
    // Theme colors are read outside remember because a composable call such as
    // MaterialTheme.colors is not allowed inside its calculation lambda.
    val targetColor = remember(screenState.actionRow.activeLayout) {
        when (screenState.actionRow.activeLayout) {
            AddressRow.RowLayout.TableLayout -> backgroundColor
            AddressRow.RowLayout.CardLayout -> surfaceColor
        }
    }
    val animatedColor = animateColorAsState(targetColor)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(animatedColor.value)
            .animateContentSize(),
        state = lazyListState
    ) {
        // items is called without a key, so rows are tracked by position. Header rows become
        // listingCard and variation rows become ItemCard. An error row becomes a 64dp retry view
        // that reports its own addressKey. Both loading-more rows render the same shimmer
        // summaryCard.
        items(screenState.screenItems) { row ->
            when (row) {
                is AddressRow.AddressHeaderRow -> listingCard(screenState, row, targetColor)
                is AddressRow.VariationRow -> ItemCard(Modifier.animateContentSize(), row)
                is AddressRow.VariationErrorRow -> ErrorScreen(stringResource(R.string.retry), { row.onRetryClicked(row.addressKey) }, Modifier.height(64.dp))
                AddressRow.LoadingMoreVariationsRow, AddressRow.LoadingMoreAddressesRow -> summaryCard()
            }
        }
    }
}

/**
 * Passes logScreenView to ScreenEnterEffect, then chooses one full view by the runtime subtype of
 * screenState. The loaded view also receives the caller's LazyListState, so scroll position lives
 * outside this function.
 */
@Composable
fun ListingsScreen(screenState: ScreenState, lazyListState: LazyListState) {
    ScreenEnterEffect { screenState.logScreenView() }
    when (screenState) {
        is ErrorScreenState -> ErrorScreen(screenState.errorMessage, screenState.onRetryClicked)
        is LoadedScreenState -> listingDetails(lazyListState, screenState)
        is LoadingScreenState -> LoadingScreen()
        is EmptyScreenState -> EmptyListingsScreen(screenState)
    }
}

/**
 * Loaded view. The pull-refresh state is built from isRefreshing and onRefreshRequested. Because
 * the pullRefresh modifier sits on the outer Box, it sees nested scroll from the LazyColumn and
 * starts a refresh only when the list is pulled down past its top. Children are drawn in
 * declaration order: the column, then the add button, then the indicator, so the indicator stays
 * above everything.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun listingDetails(lazyListState: LazyListState, screenState: LoadedScreenState) {
    val pullRefreshState = rememberPullRefreshState(screenState.isRefreshing, screenState.onRefreshRequested)
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
    ) {
        Column {
            if (screenState.showValreBexNotice) {
                newFeatureBanner(screenState.onValrebexNoticeDismissed)
            }
            contentSection(screenState.actionRow)
            listingItem(lazyListState, screenState)
        }
        // Modifier order matters here. Both paddings come before size, which gives 16dp around the
        // button plus 128dp more at the bottom, lifting the 56dp circle clear of the screen
        // bottom. The shadow comes before clip so it is not cut off. The background comes after
        // clip so it fills only the circle.
        IconButton(
            onClick = screenState.onAddNewClicked,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
                .padding(bottom = 128.dp)
                .size(56.dp)
                .shadow(4.dp, CircleShape)
                .clip(CircleShape)
                .background(MaterialTheme.colors.primary)
        ) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
        // Aligned top-center so the indicator drops in above the banner and action bar.
        PullRefreshIndicator(
            screenState.isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Checkbox with a dropdown of location choices. The open flag is kept locally with remember and
 * reset on dismiss or on selection. While an operation is running, both the row's click and the
 * checkbox are disabled, so the menu cannot be opened.
 */
@Composable
fun locationDropdown(actionRow: ActionRow) {
    Box {
        val (expanded, setExpanded) = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .padding(start = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(enabled = !actionRow.expandedBulkEditState.operationInProgress) { setExpanded(true) }
                .height(40.dp)
                .padding(start = 8.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val state = actionRow.expandedBulkEditState
            AppCheckbox(state.checkboxState, Modifier.size(24.dp), !state.operationInProgress)
            HorizontalSpace(4.dp)
            Icon(
                painter = painterResource(id = R.drawable.ic_checkbox_dropdown_arrow),
                contentDescription = null,
                modifier = Modifier.height(6.dp),
                tint = MaterialTheme.colors.iconActive
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { setExpanded(false) },
            modifier = Modifier.fillMaxWidth(0.9f)
        ) {
            // Each entry is a pair: first is the visible label and second is the value passed to
            // onLocationSelected. A Divider goes only between entries, never above the first. With
            // an empty list the menu opens with no items.
            actionRow.expandedBulkEditState.locationOptions.forEachIndexed { index, pair ->
                if (index != 0) {
                    Divider(color = MaterialTheme.colors.borderSubtle)
                }
                DropdownMenuItem(
                    onClick = {
                        actionRow.expandedBulkEditState.onLocationSelected(pair.second)
                        setExpanded(false)
                    }
                ) {
                    Text(text = pair.first)
                }
            }
        }
    }
}

/**
 * Draws a shimmer placeholder bar rather than a line. It is 20% of the width and exactly one
 * bodyMedium line tall, because textUnitToDp converts the style's lineHeight.
 */
@Composable
fun divider() {
    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(0.2f)
            .height(textUnitToDp(Typography.bodyMedium.lineHeight))
            .placeholder(
                visible = true,
                color = MaterialTheme.colors.borderSubtle,
                shape = RoundedCornerShape(8.dp),
                highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.shimmerHighlight)
            )
    )
}

/**
 * Skeleton card used for both loading-more rows: a 72×48 thumbnail block and two text-line bars at
 * 90% and 60% width. Every block uses the same borderSubtle color and shimmer highlight, so they
 * pulse together. Bar heights follow bodyMedium's line height, so the skeleton roughly matches the
 * height of a real text row.
 */
@Composable
fun summaryCard() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
    ) {
        Row(modifier = Modifier.padding(12.dp)) {
            Box(
                modifier = Modifier
                    .width(72.dp)
                    .height(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colors.borderSubtle)
                    .placeholder(
                        visible = true,
                        color = MaterialTheme.colors.borderSubtle,
                        shape = RoundedCornerShape(8.dp),
                        highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.shimmerHighlight)
                    )
            )
            HorizontalSpace(12.dp)
            Column(modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .height(textUnitToDp(Typography.bodyMedium.lineHeight))
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.colors.borderSubtle,
                            shape = RoundedCornerShape(8.dp),
                            highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.shimmerHighlight)
                        )
                )
                VerticalSpace(4.dp)
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(textUnitToDp(Typography.bodyMedium.lineHeight))
                        .placeholder(
                            visible = true,
                            color = MaterialTheme.colors.borderSubtle,
                            shape = RoundedCornerShape(8.dp),
                            highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.shimmerHighlight)
                        )
                )
            }
        }
    }
}

/**
 * Clickable header for a group. Its behavior depends on bulk-edit mode, and the two thenIf
 * conditions are complements, so exactly one clickable is attached. In bulk edit, a click calls
 * onLongPress with the group's variationAddress; a null handler does nothing because of ?.invoke.
 * Otherwise, a click triggers haptic feedback and toggles expansion. The caller's modifier comes
 * first in the chain.
 */
@Composable
fun listingCard(
    listing: LoadedScreenState,
    group: AddressRow.AddressHeaderRow,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    val haptic = LocalHapticFeedback.current
    Column(
        modifier = modifier
            .thenIf(listing.actionRow.showBulkEditExpanded) {
                clickable { group.onLongPress?.invoke(group.variationAddress) }
            }
            .thenIf(!listing.actionRow.showBulkEditExpanded) {
                clickable {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    group.onExpansionToggled()
                }
            }
    ) {
        // isFirst suppresses the top divider so the first header sits directly under the action
        // bar's Divider.
        if (!group.isFirst) {
            Divider()
        }
        expandableRow(backgroundColor, group)
    }
}

/**
 * Bulk-edit panel. The checkbox dropdown sits at the start. The edit, delete and option-menu
 * buttons share a weighted Row that takes the remaining width. A vertical rule and a close button
 * that calls onCollapseButtonClicked follow. The 16dp end padding lines the close button up with
 * the filter row's trailing icons.
 */
@Composable
fun detailsPanel(actionRow: ActionRow) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        locationDropdown(actionRow)
        Row(modifier = Modifier.weight(1f)) {
            editButton(actionRow)
            deleteButton(actionRow)
            ValreBexRow(actionRow)
        }
        VerticalLine(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .height(32.dp)
        )
        IconButton(
            onClick = { actionRow.expandedBulkEditState.onCollapseButtonClicked() },
            modifier = Modifier.size(32.dp)
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Collapsed action bar. The bulk-edit button sits on the left, and a weighted Spacer pushes the
 * two layout toggles to the right edge. Each toggle is disabled while its own layout is active, so
 * a click only ever switches to the other layout. The active layout's icon gets full tint and the
 * other is dimmed. For example, with CardLayout active, the list icon is enabled but dimmed, and
 * the card icon is disabled at full tint.
 */
@Composable
fun filterRow(actionRow: ActionRow) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionButton(actionRow.bulkEditButtonData, Modifier.padding(start = 4.dp))
        Spacer(modifier = Modifier.weight(1f))
        Row {
            val activeTint = MaterialTheme.colors.iconActive
            // The dimmed tint is iconActive with ContentAlpha.disabled applied, not the theme's
            // iconInactive color used by the edit and delete buttons.
            val inactiveTint = MaterialTheme.colors.iconActive.copy(alpha = ContentAlpha.disabled)
            Box {
                Row {
                    val rowsSelected = actionRow.activeLayout == AddressRow.RowLayout.TableLayout
                    IconButton(
                        onClick = { actionRow.onLayoutClicked(AddressRow.RowLayout.TableLayout) },
                        modifier = Modifier.size(32.dp),
                        enabled = !rowsSelected
                    ) {
                        Icon(
                            Icons.Default.List,
                            contentDescription = null,
                            tint = if (rowsSelected) activeTint else inactiveTint
                        )
                    }
                }
            }
            HorizontalSpace(16.dp)
            Row {
                val cardsSelected = actionRow.activeLayout == AddressRow.RowLayout.CardLayout
                IconButton(
                    onClick = { actionRow.onLayoutClicked(AddressRow.RowLayout.CardLayout) },
                    modifier = Modifier.size(32.dp),
                    enabled = !cardsSelected
                ) {
                    Icon(
                        Icons.Default.AccountBox,
                        contentDescription = null,
                        tint = if (cardsSelected) activeTint else inactiveTint
                    )
                }
            }
        }
    }
}

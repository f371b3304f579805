/*
 * Builds the Compose UI for an inbox management tab screen. InboxMgmtTabScreen observes the view
 * model's state and effects LiveData and registers back handling and a notification permission
 * launcher. It passes each effect, together with navigation callbacks, snackbar state and the
 * shared list state, to handleInboxMgmtTabEffect. Once a state exists it draws InboxMgmtScaffold,
 * which hosts the top bar, a snackbar host and a pull-to-refresh box around InboxList. The other
 * composables draw a back button with a badge beside scrollable pill tabs, and a one-line message
 * preview whose emphasis follows the read flag.
 */
package com.gardarel.chat.mgmttab

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.I1_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.LocalComponentActivity
import com.gardarel.appresources.material3.helpers.OnBackPressHandler
import components.ScrollableRowWithGradientIndicator
import navigation.DetailsNavigator
import navigation.ImageNavigator
import routing.ChatRouter
import shapes.pillShape
import com.gardarel.appresources.material3.helpers.AppTheme
import theme.TabLabelTextStyle
import theme.chipBorder
import theme.chipSelectedBorder
import theme.chipSelectedText
import theme.chipText
import theme.primaryText
import theme.secondaryText

/**
 * Draws a back button labelled with the capped badge count, followed by the view state's tabs as
 * clickable pills that take the rest of the row's width.
 */
@Composable
private fun InboxTabRow(
    viewState: InboxTabs.InboxMgmtTabViewState
) {
    // animateContentSize animates height changes of the row, for example when its content grows
    // past the minimum height.
    Box(Modifier.fillMaxWidth().animateContentSize()) {
        Row(
            modifier = Modifier.heightIn(min = 64.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Negative counts take the same empty branch as zero; for example 3 gives "3" and 12
            // gives "9+".
            val count = viewState.badgeCount
            // Badge text: nothing for zero, the count up to nine, then "9+"
            val leftStr =
                if (count <= 0) "" else if (count <= 9) count.toString() else "9+"

            BackButtonWithLabel(leftStr, viewState::onBackClicked)
            HorizontalSpacer(16.dp)

            // weight(1f) gives the tabs all the width left after the back button and spacer, and
            // the background matches the scaffold's surface container colour.
            ScrollableRowWithGradientIndicator(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                gradientWidth = 60.dp,
                backgroundColor = MaterialTheme.colorScheme.surface,
            ) {
                viewState.tabs.forEach { tab ->
                    val isSelected = tab.isSelected

                    // Each tab holds its own animated colour state, so the text colour fades when
                    // selection changes.
                    val contentColor by animateColorAsState(
                        if (isSelected) MaterialTheme.colorScheme.chipSelectedText else MaterialTheme.colorScheme.chipText
                    )

                    // The border colour is not animated and switches at once on selection.
                    val borderColor =
                        if (isSelected) MaterialTheme.colorScheme.chipSelectedBorder else MaterialTheme.colorScheme.chipBorder

                    // Modifier order matters: clipping before clickable keeps the press feedback
                    // inside the pill, and padding comes last so the border encloses the padded
                    // text.
                    Text(
                        tab.title,
                        modifier = Modifier
                            .clip(pillShape())
                            .clickable { tab.onClick() }
                            .border(1.dp, borderColor, pillShape())
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = contentColor,
                        style = TabLabelTextStyle
                    )
                }
                // With spacedBy(16.dp) this spacer sits 16dp after the last tab and takes another
                // 16dp, so the row ends with 32dp of trailing space.
                HorizontalSpacer(16.dp)
            }
        }
    }
}
/**
 * Wires the view model to the screen: state drives rendering, effects are handled once per
 * emission, and nothing is drawn until the first state arrives.
 */
@Composable
fun InboxMgmtTabScreen(
    viewModel: InboxMgmtTabViewModel,
    onUserImageClicked: ImageNavigator?,
    onOpenChatClicked: ChatRouter?,
    onOpenDetails: DetailsNavigator?,
    lazyListState: LazyListState
) {
    // Without an initial value this is null until the LiveData emits, which is why the scaffold
    // below sits inside a let.
    val viewState by viewModel.viewState.observeAsState()
    OnBackPressHandler { viewModel.onBackClicked() }
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val activity = LocalComponentActivity.current
    val scope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }
    OnBackPressHandler { viewState?.onBackClicked(context) }
    // The permission launcher's granted flag is wrapped in NotificationAskPermissionComplete and
    // fired through the current state, but only when a state is present.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { viewState?.fireEvent(InboxList.NotificationAskPermissionComplete(it)) }
    )
    // Keyed only on lifecycleOwner, the observer keeps the callbacks captured when it was
    // registered until the owner changes, which removes it and registers a new one.
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<InboxMgmtTabEffects> { effect ->
            handleInboxMgmtTabEffect(
                effect = effect,
                viewModel = viewModel,
                onOpenChatClicked = onOpenChatClicked,
                onOpenDetails = onOpenDetails,
                onUserImageClicked = onUserImageClicked,
                activity = activity,
                context = context,
                scope = scope,
                snackBarHostState = snackBarHostState,
                permissionLauncher = permissionLauncher,
                lazyListState = lazyListState,
            )
        }
        // LiveData delivers to this observer only while the owner is at least started, and
        // onDispose removes it when the screen leaves composition.
        viewModel.effects.observe(lifecycleOwner, observer)
        onDispose { viewModel.effects.removeObserver(observer) }
    }
    viewState?.let {
        InboxMgmtScaffold(
            screenState = it,
            lazyListState = lazyListState,
            snackBarHostState = snackBarHostState
        )
    }
}
/**
 * InboxMgmtTabScreen passes its remembered host state here, so snackbars shown by the effect
 * handler appear in this scaffold.
 */
@Composable
internal fun InboxMgmtScaffold(
    screenState: InboxMgmtScreenState,
    lazyListState: LazyListState,
    snackBarHostState: SnackbarHostState = SnackbarHostState(),
) {
    AppTheme {
        val topBarState = I1_2.g()
        Scaffold(
            topBar = {
                InboxMgmtTopBar(screenState, topBarState)
            },
            snackbarHost = {
                SnackbarHost(snackBarHostState)
            },
            containerColor = MaterialTheme.colorScheme.surface,
            content = { paddingValues ->
                Column(Modifier.padding(paddingValues)) {
                    // Inside the Column, weight(1f) makes the refresh area fill the height left
                    // after the scaffold padding.
                    InboxMgmtPullToRefresh(
                        viewState = screenState,
                        lazyListState = lazyListState,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        )
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InboxMgmtPullToRefresh(
    viewState: InboxMgmtScreenState,
    lazyListState: LazyListState,
    modifier: Modifier,
) {
    // The indicator follows the state's isRefreshing flag, and a pull calls the state's
    // onPullToRefresh.
    PullToRefreshBox(
        isRefreshing = viewState.isRefreshing,
        onRefresh = viewState.onPullToRefresh,
        modifier = modifier.fillMaxSize()
    ) {
        // InboxList gets the same LazyListState that the effect handler receives, so both work on
        // one scroll position.
        InboxList(
            viewState = viewState,
            state = lazyListState,
            modifier = Modifier
        )
    }
}
/**
 * Unread items get primaryText colour and the bold style, and read items get secondaryText and the
 * normal style.
 */
@Composable
private fun InboxItemText(
    inboxItem: InboxItems.Inbox,
    boldStyle: TextStyle,
    normalStyle: TextStyle,
    modifier: Modifier,
) {
    val originalColor =
        if (!inboxItem.isRead) MaterialTheme.colorScheme.primaryText else MaterialTheme.colorScheme.secondaryText

    // Only the colour animates; the style swap at the bottom happens immediately.
    val textColor by animateColorAsState(
        targetValue = originalColor,
    )

    // A null preview is shown as empty text, and longer previews are cut to one ellipsized line.
    Text(
        text = inboxItem.lastMessagePreview ?: "",
        color = textColor,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = if (!inboxItem.isRead) boldStyle else normalStyle
    )
}

/*
 * Renders the account tab as a pull-to-refresh list in Jetpack Compose. ScreenContent observes the
 * view model's screenState LiveData and, through OnResume, logs the screen and asks for a refresh.
 * It also registers a ProfileEventHandler on the view model's event channel, tied to the current
 * lifecycle owner. ItemList turns each ListItem in the state into one LazyColumn row, dispatching
 * each subtype to its own composable: ServerInfoItem, TitleRow, ActionItem, EmptyState or an
 * inline header. Every row takes its colors from AppColorPalette and its text styles from
 * Typography, so theme changes apply to all of them.
 */
package app.account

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.Logger
import app.button.drawButton
import app.button.drawButtonData
import app.compose3.HorizontalSpacer
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import app.compose3.OnResume
import app.compose3.toDp
import app.events.MainTabScreens
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gardarel.js.R

/**
 * Footer row: the privacy button and the version label are always shown, then the user id,
 * environment, branch and Firebase text, each only when non-null, always in that order.
 */
@Composable
internal fun ServerInfoItem(item: AccountViewModel.ListItem.FooterItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FooterButton(item)
        IconWithLabel(icon = null, label = item.version)
        // The user id is passed through toString, so it need not be a String.
        item.userId?.let {
            IconWithLabel(icon = R.drawable.ic_person, label = it.toString())
        }
        item.environment?.let {
            IconWithLabel(icon = R.drawable.ic_server, label = it)
        }
        item.branchName?.let {
            IconWithLabel(icon = R.drawable.ic_git_branch, label = it)
        }
        item.firebaseConnectionText?.let {
            IconWithLabel(icon = R.drawable.ic_firebase, label = it)
        }
    }
}

/**
 * Draws only a 1dp themed divider inset by 16dp on every side; there is no spinner or animation
 * here.
 */
@Composable
internal fun LoadingIndicator() {
    Divider(
        modifier = Modifier.padding(16.dp),
        color = AppColorPalette.divider(MaterialTheme.colors),
        thickness = 1.dp,
    )
}

/**
 * The caller's modifier is applied to the inner Column, not to the Card, so the 16dp padding and
 * any caller modifiers affect the content inside the card.
 */
@Composable
internal fun ErrorMessage(message: String, onRetry: (() -> Unit)? = null, modifier: Modifier = Modifier) {
    Card {
        Column(
            modifier = modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Center alignment acts only within the Text's own width, while the Column aligns its
            // children to the start.
            Text(
                text = message,
                textAlign = TextAlign.Center,
                style = Typography.titleLarge,
            )
            // The retry button appears only when a callback is supplied, so passing null gives a
            // message-only card.
            if (onRetry != null) {
                drawButton(
                    onClick = onRetry,
                    text = stringResource(R.string.retry),
                )
            }
        }
    }
}

/**
 * Centered label row; the icon is sized to labelLarge's line height so it matches the text height,
 * and a null icon leaves the label alone with no spacer.
 */
@Composable
internal fun IconWithLabel(icon: Int?, label: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(Typography.labelLarge.lineHeight.toDp()),
                tint = AppColorPalette.textSecondary(MaterialTheme.colors),
            )
            HorizontalSpacer(4.dp)
        }
        Text(
            text = label,
            color = AppColorPalette.textSecondary(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = Typography.labelLarge,
        )
    }
}

/**
 * Shorter footer variant of ServerInfoItem that shows only the privacy button, the version and the
 * optional user id.
 */
@Composable
internal fun SummaryItem(item: AccountViewModel.ListItem.FooterItem) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {}
        FooterButton(item)
        IconWithLabel(icon = null, label = item.version)
        item.userId?.let {
            IconWithLabel(icon = R.drawable.ic_person, label = it.toString())
        }
    }
}

@Composable
internal fun ScreenContent(
    viewModel: AccountViewModel,
    appCoordinator: Navigator,
    logger: Logger,
    tabCoordinator: TabSelector,
    lazyListState: LazyListState
) {
    // observeAsState yields null until the LiveData first emits, which is why the list is drawn
    // only inside the let further down.
    val screenState by viewModel.screenState.observeAsState()

    // Runs on each resume, so returning to the tab logs the screen again and reloads the data.
    OnResume {
        logger.trackScreen(MainTabScreens.ACCOUNT_SCREEN)
        viewModel.refresh()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The hosting activity must be a ComponentActivity; the cast fails otherwise.
    val activity = LocalActivity.current as ComponentActivity

    // Keyed on the lifecycle owner: if the owner changes, the old registration is disposed and a
    // new handler is created with the context and activity current at that moment.
    DisposableEffect(key1 = lifecycleOwner) {
        val changeListener = ProfileEventHandler(appCoordinator, context, activity)
        viewModel.eventChannel.observe(
            lifecycleOwner,
            changeListener
        )
        onDispose {
            // LiveData.removeObservers drops every observer this owner has on eventChannel, not
            // only the handler added above.
            viewModel.eventChannel.removeObservers(lifecycleOwner)
        }
    }

    screenState?.let { state ->
        ItemList(state, lazyListState)
    }
}

/**
 * Icon fixed at 20dp and tinted with the given color; BadgeChip is not used for it.
 */
@Composable
internal fun TintedIcon(iconRes: Int, color: Color) {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = color,
    )
}

/**
 * Draws the log-out item's button data full width, with its title text in the accent color.
 */
@Composable
internal fun TitleRow(item: AccountViewModel.ListItem.LogOutItem) {
    drawButtonData(
        buttonData = item.buttonData,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textStyle = Typography.titleMedium.copy(color = AppColorPalette.accent(MaterialTheme.colors)),
    )
}

@Composable
internal fun ActionItem(item: AccountViewModel.ListItem.OptionItem) {

    // The click handler is enabled only when clickAction is non-null, so rows without an action
    // show no ripple and ignore taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = item.clickAction != null) {
                item.clickAction?.invoke()
            }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColorPalette.iconPrimary(MaterialTheme.colors),
        )
        HorizontalSpacer(8.dp)
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleMedium,
        )
        // The when covers both BadgeColor values and yields a (content, background) pair; for
        // example, WarningBadgeColor gives accent as the border or icon color on accentBackground.
        item.badgeData?.let { badge ->
            val (contentColor, background) = when (badge.badgeColor) {
                AccountViewModel.ListItem.BadgeColor.NewBadgeColor -> {
                    AppColorPalette.highlight(MaterialTheme.colors) to AppColorPalette.highlightBackground(MaterialTheme.colors)
                }

                AccountViewModel.ListItem.BadgeColor.WarningBadgeColor -> {
                    AppColorPalette.accent(MaterialTheme.colors) to AppColorPalette.accentBackground(MaterialTheme.colors)
                }
            }
            HorizontalSpacer(8.dp)
            // Text takes precedence over the icon; the icon is drawn on its own only when text is
            // null, and if both are null only the spacer is added.
            if (badge.text != null) {
                BadgeChip(
                    background = background,
                    contentColor = contentColor,
                    text = badge.text,
                    badge = badge
                )
            } else {
                badge.iconRes?.let {
                    TintedIcon(iconRes = it, color = contentColor)
                }
            }
        }
        // The loading spinner and the chevron are independent, so both can show at once, each
        // after its own 8dp spacer.
        if (item.showLoading) {
            HorizontalSpacer(8.dp)
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                color = AppColorPalette.iconSecondary(MaterialTheme.colors),
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round,
            )
        }
        if (item.showRightChevron) {
            HorizontalSpacer(8.dp)
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right_bold),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColorPalette.iconSecondary(MaterialTheme.colors),
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ItemList(
    state: AccountViewModel.ScreenState,
    lazyListState: LazyListState
) {

    // A pull gesture calls onRefreshRequested, and state.isRefreshing controls whether the
    // indicator stays visible, so the view model must reset that flag when it finishes.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, state.onRefreshRequested)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        LazyColumn(
            state = lazyListState,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            // Each item is added separately without a key, so rows are identified by their
            // position in the list.
            state.items.forEach {
               item {
                   when (it) {
                       is AccountViewModel.ListItem.FooterItem -> ServerInfoItem(it)
                       is AccountViewModel.ListItem.LogOutItem -> TitleRow(it)
                       is AccountViewModel.ListItem.OptionItem -> ActionItem(it)
                       // Placeholder is matched by equality rather than a type check, so it is a
                       // single object.
                       AccountViewModel.ListItem.Placeholder -> EmptyState()
                       is AccountViewModel.ListItem.HeaderItem -> Column(Modifier.padding(16.dp)) {
                           Text(it.name, color = AppColorPalette.textPrimary(MaterialTheme.colors), style = Typography.titleLarge)
                           Text(it.status, color = AppColorPalette.textSecondary(MaterialTheme.colors), style = Typography.labelLarge)
                       }
                       else -> Unit
                   }
               }
            }

            // This 8dp bottom spacer is always added, even when items is empty.
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        // Declared after the LazyColumn so it draws on top of the list, pinned to the top center.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Pill-shaped badge: text longer than one character gets 8dp horizontal padding, while a single
 * character such as "3" gets 4dp. The minimum width of labelSmall's line height keeps
 * one-character chips close to a circle. The border uses contentColor, but the text and icon
 * always use textPrimary.
 */
@Composable
internal fun BadgeChip(
    background: Color,
    contentColor: Color,
    text: String,
    badge: AccountViewModel.ListItem.BadgeData
) {
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(background)
            .border(1.dp, color = contentColor, shape = CircleShape)
            .padding(
                horizontal = if (text.length > 1) 8.dp else 4.dp,
                vertical = 4.dp,
            )
            .widthIn(min = Typography.labelSmall.lineHeight.toDp()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The optional icon sits before the text and is sized to labelSmall's font size rather
        // than its line height.
        badge.iconRes?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(Typography.labelSmall.fontSize.toDp()),
                tint = AppColorPalette.textPrimary(MaterialTheme.colors),
            )
            HorizontalSpacer(4.dp)
        }
        Text(
            text = text,
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.labelSmall,
        )
    }
}

/**
 * Skeleton row: the placeholder is always visible with a shimmer, so the fixed text is never
 * readable; it only sets the size of the grey block.
 */
@Composable
internal fun EmptyState() {
    Column(
        modifier = Modifier
            .padding(bottom = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Your data will show up here soon",
            modifier = Modifier
                .padding(vertical = 16.dp)
                .placeholder(
                    visible = true,
                    color = AppColorPalette.divider(MaterialTheme.colors),
                    shape = RoundedCornerShape(8.dp),
                    highlight = PlaceholderHighlight.shimmer(AppColorPalette.iconPrimary(MaterialTheme.colors)),
                ),
            style = Typography.titleLarge,
        )
    }
}

/**
 * Forwards the click to the item's yourPrivacyChoicesClicked callback; both footer composables use
 * this button.
 */
@Composable
internal fun FooterButton(item: AccountViewModel.ListItem.FooterItem) {
    Button(
        onClick = item.yourPrivacyChoicesClicked,
    ) {
        Text(text = stringResource(R.string.your_privacy_choices))
    }
}

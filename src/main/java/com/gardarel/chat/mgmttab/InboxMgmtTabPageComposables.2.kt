/*
 * Renders pieces of an inbox management row: a leading status indicator, an avatar with a divider
 * below it, the title line, and a swipeable conversation row. SwipeToDismissConversationRow wraps
 * InboxItemCard in a SwipeToDismissBox and builds the background. It picks the background color,
 * icon tint and icon alpha by comparing state.a() with the two dismiss values passed in and by
 * checking the conversation's isArchived, isPinned and canPin flags. The caller owns the swipe
 * state, the thresholdReached holder and swipeProgress, and this code only reads them.
 * SwipeDismissIcon repeats the same comparisons to choose its drawable.
 */
package com.gardarel.chat.mgmttab

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.SwipeArchiveActive
import colors.SwipeArchiveIconIdle
import colors.SwipeArchiveIdle
import colors.SwipeDefault
import colors.SwipeIconActive
import colors.SwipePinActive
import colors.SwipePinIconIdle
import colors.SwipePinIdle
import colors.SwipeReadIdle
import colors.SwipeUnpinActive
import colors.SwipeUnpinIconIdle
import colors.SwipeUnpinIdle
import com.gardarel.appresources.material3.components.Avatar
import com.gardarel.appresources.material3.components.IndicatorIcon
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.textUnitToDp
import com.gardarel.chat.R
import com.gardarel.chat.mgmttab.InboxMgmtTabUiModel.AvatarItemData
import com.gardarel.chat.mgmttab.InboxMgmtTabUiModel.StartIndicatorState
import com.gardarel.chat.mgmttab.InboxMgmtTabUiModel.TabItemData
import theme.ConversationTitleStyle
import theme.dividerColor
import theme.progressColor
import theme.textPrimary

/**
 * Height is fixed at 20 dp while the width changes: zero when hidden, and 8 dp start padding plus
 * the 20 dp box plus the 8 dp spacer, 36 dp in all, when visible.
 */
@Composable
fun StartIndicator(
    startIndicatorState: StartIndicatorState
) {
    // animateContentSize animates the size change when the indicator appears or disappears
    Row(
        modifier = Modifier
            .animateContentSize()
            .height(20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only reserve leading space when we actually have something to show
        if (startIndicatorState.isVisible) {
            // The 20 dp box plus its 8 dp start padding takes 28 dp, and every visible branch
            // fills that box.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(20.dp)
            ) {
                // The branch is chosen by the state object itself, so each visible state draws
                // either the spinner or the shared icon.
                when (startIndicatorState) {
                    StartIndicatorState.Loading -> {
                        CircularProgressIndicator(
                            color       = MaterialTheme.colorScheme.progressColor,
                            modifier    = Modifier.fillMaxSize(),
                            strokeWidth = 2.dp
                        )
                    }

                    StartIndicatorState.Paused -> {

                    }

                    // These three states share IndicatorIcon, which takes its image and
                    // clickability from the state rather than from this branch.
                    StartIndicatorState.Idle,
                    StartIndicatorState.Ready,
                    StartIndicatorState.Done -> {
                        IndicatorIcon(
                            icon        = startIndicatorState.icon,
                            modifier    = Modifier.fillMaxSize(),
                            isClickable = startIndicatorState.isClickable
                        )
                    }
                }
            }
            // The spacer sits inside the visibility check, so a hidden indicator adds no width to
            // the row.
            HorizontalSpacer(8.dp)
        }
    }
}

/**
 * The caller's modifier applies to the outer column, so it sizes the avatar block and the divider
 * together.
 */
@Composable
fun AvatarWithDivider(
    avatarItem: AvatarItemData,
    modifier: Modifier) {
    Column(modifier = modifier){
        // Vertical padding follows the text scale but never exceeds 21 dp
        val verticalPadding = textUnitToDp(20.sp)
        // For example, if the conversion gives 24 dp at a large font scale, the padding is capped
        // at 21 dp, and a smaller result is used unchanged.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = verticalPadding.coerceAtMost(21.dp)),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The avatar fills the width of the padded column, which is the outer width minus 32
            // dp of horizontal padding.
            Avatar(
                avatarItem.avatarUrl,
                Modifier.fillMaxWidth())
        }
        // The divider sits outside the padded column, so it spans the full outer width under the
        // avatar.
        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.dividerColor)

    }
}

/**
 * The caller computes the tint and alpha, and the null contentDescription keeps the icon out of
 * accessibility output.
 */
@Composable
fun SwipeDismissIcon(state: SwipeToDismissBoxState, dismissEndToStart: SwipeToDismissBoxValue, conversation: TabItemData, dismissStartToEnd: SwipeToDismissBoxValue, swipeIconTintColor: Color, swipeIconAlpha: Float) {
    Icon(
        painter = painterResource(
            when {
                // For the end-to-start value, an already archived conversation shows the unarchive
                // icon and any other shows the archive icon.
                state.a() == dismissEndToStart -> if (conversation.isArchived) R.drawable .ic_unarchive else R.drawable.ic_archive
                // Pinned is checked before canPin, which is the same order the row uses for its
                // colors, so the icon and the background always describe the same action.
                state.a() == dismissStartToEnd -> when {
                    conversation.isPinned -> R.drawable.list_item_feature_unpin
                    conversation.canPin -> R.drawable.list_item_feature_pin
                    else -> R.drawable.list_item_feature_mark_read
                }
                else -> R.drawable.ic_menu_camera
            }
        ),
        contentDescription = null,
        modifier = Modifier.size(24.dp).alpha(swipeIconAlpha),
        tint = swipeIconTintColor
    )
}

// ------------------------------------------------------------
// Row content
// ------------------------------------------------------------

@Composable
fun SwipeToDismissConversationRow(
    state: SwipeToDismissBoxState,
    conversation: TabItemData,
    thresholdReached: androidx.compose.runtime.b0_2<Boolean>,
    hapticFeedback: HapticFeedback,
    dismissEndToStart: SwipeToDismissBoxValue,
    dismissStartToEnd: SwipeToDismissBoxValue,
    swipeProgress: Float
) {
    // Each swipe direction is enabled only when the conversation's matching flag is true.
    SwipeToDismissBox(
        state = state,
        backgroundContent = {
            LaunchedEffect(thresholdReached.value) {
                // The effect restarts whenever thresholdReached flips, and it vibrates only on a
                // flip to true, so dragging back and forth across the threshold pulses each time
                // it is crossed again.
                if (thresholdReached.value) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }
            val backgroundColor by animateColorAsState(
                if (state.a() == dismissEndToStart) {
                    // This branch ignores isArchived, so archive and unarchive swipes share the
                    // same colors even though their icons differ.
                    if (thresholdReached.value) SwipeArchiveActive else SwipeArchiveIdle
                } else if (state.a() == dismissStartToEnd) {
                    // Pinned takes precedence, so a pinned conversation gets the unpin colors even
                    // when canPin is also true.
                    if (conversation.isPinned) {
                        if (thresholdReached.value) SwipeUnpinActive else SwipeUnpinIdle
                    } else if (conversation.canPin) {
                        if (thresholdReached.value) SwipePinActive else SwipePinIdle
                    } else {
                        // This is the mark-read case, whose active color is SwipeDefault rather
                        // than a dedicated color.
                        if (thresholdReached.value) SwipeDefault else SwipeReadIdle
                    }
                } else {
                    // When state.a() matches neither dismiss value, the background stays
                    // SwipeDefault.
                    SwipeDefault
                }
            )
            val iconTintColor by animateColorAsState(
                if (state.a() == dismissEndToStart) {
                    // Every branch that has reached the threshold tints the icon SwipeIconActive,
                    // and only the idle tints differ.
                    if (thresholdReached.value) SwipeIconActive else SwipeArchiveIconIdle
                } else if (state.a() == dismissStartToEnd) {
                    if (conversation.isPinned) {
                        if (thresholdReached.value) SwipeIconActive else SwipeUnpinIconIdle
                    } else if (conversation.canPin) {
                        if (thresholdReached.value) SwipeIconActive else SwipePinIconIdle
                    } else {
                        // In the mark-read case the idle tint is SwipeDefault.
                        if (thresholdReached.value) SwipeIconActive else SwipeDefault
                    }
                } else {
                    SwipeDefault
                }
            )
            // The icon fades in with the swipe and is fully opaque once the threshold is reached
            val swipeIconAlpha = if (thresholdReached.value) 1f else 0.7f + swipeProgress * 0.3f
            val currentValue = state.a()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor, RectangleShape)
                    .padding(horizontal = 16.dp),
                contentAlignment = if (currentValue == dismissEndToStart) Alignment.CenterStart
                else if (currentValue == dismissStartToEnd) Alignment.CenterEnd
                else Alignment.Center
            ) {
                // The alpha ramps with progress before the threshold: at swipeProgress 0.5 it is
                // 0.7 + 0.5 × 0.3 = 0.85, and it jumps to 1 once the threshold is reached.
                SwipeDismissIcon(state, dismissEndToStart, conversation, dismissStartToEnd, iconTintColor, swipeIconAlpha)
            }
        },
        modifier = Modifier,
        enableDismissFromStartToEnd = conversation.swipeStartToEndEnabled,
        enableDismissFromEndToStart = conversation.swipeEndToStartEnabled
    ) {
        // The foreground card also receives swipeProgress, so it can react to the same drag as the
        // background.
        InboxItemCard(swipeProgress, conversation)
    }
}

@Composable
fun ConversationTitle(conversation: TabItemData) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For an unknown contact the title is replaced by a localized string, and weight 1f lets
        // the title take the remaining width and ellipsize at one line, leaving room for the
        // annotation.
        Text(
            text     = if (conversation.isUnknownContact) stringResource(R.string.conversation_unknown_contact) else conversation.title,
            modifier = Modifier.weight(1f, fill = true),
            color    = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style    = ConversationTitleStyle
        )

        // The annotation and its 8 dp gap are drawn only when it is non-null, and without it the
        // title fills the whole row.
        conversation.annotation?.let { annotation ->
            HorizontalSpacer(8.dp)
            ConversationAnnotationContent(annotation)
        }
    }
}

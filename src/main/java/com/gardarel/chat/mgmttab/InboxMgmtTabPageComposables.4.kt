/*
 * Renders an inbox conversation row that archives on swipe, plus a one-line annotated preview
 * text. In ConversationRowLayout, the SwipeToDismissBoxState callbacks and several LaunchedEffects
 * share remembered state. A release in a locked direction sets the archive flag, which hides the
 * row with a shrink-and-fade exit, then resets the swipe and calls item.onArchive.
 * AnnotatedConversationText joins a link-styled label and an italic message preview into one
 * string clipped to a single line.
 */
package com.gardarel.chat.mgmttab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import com.gardarel.appresources.material3.helpers.interpolate
import com.gardarel.utils.ui.appendStyled
import kotlinx.coroutines.delay
import theme.ColorTokens

@Composable
fun ConversationRowLayout(
    item: InboxMgmtTabItem.Conversation,
    modifier: Modifier
) {
    val startToEnd = SwipeToDismissBoxValue.StartToEnd
    val endToStart = SwipeToDismissBoxValue.EndToStart
    val hapticFeedback = LocalHapticFeedback.current

    val currentDismissDirection = remember { mutableStateOf(SwipeToDismissBoxValue.Settled) }

    // Holds the latest total swipe distance reported by positionalThreshold; it is read only to
    // derive swipeThreshold.
    val (offsetSwipe, setOffsetSwipe) = remember { mutableStateOf(0f) }
    // Upper bound passed to interpolate for alpha; both branches work out to about 0.4 for any
    // finite nonzero distance.
    val swipeThreshold = if (offsetSwipe != 0f) 0.4f * offsetSwipe / offsetSwipe else 0.4f
    val (isArchiveToggled, setArchiveToggled) = remember { mutableStateOf(false) }

    val density = LocalDensity.current
    // True once the swipe has a non-settled target and some progress; it gates whether a release
    // archives the row.
    var targetDirectionLocked = remember { mutableStateOf(false) }

    // A swipe commits once dragged 27% of the distance, e.g. a 400 px distance gives a 108 px
    // threshold.
    val swipeState = remember {
        // Reads .value at call time, so this state, created once inside remember, still sees later
        // updates from the effect below.
        val isTargetDirectionLocked = { targetDirectionLocked.value }
        SwipeToDismissBoxState(
            initialValue = SwipeToDismissBoxValue.Settled,
            density = density,
            // The box never settles on a dismissed value; archiving is handled by the effect below
            confirmValueChange = { valueSwipe ->
                if (isTargetDirectionLocked() && (valueSwipe == startToEnd || valueSwipe == endToStart)) {
                    // Only a release in either direction while the direction is locked starts
                    // archiving; the flag drives both the exit animation and the effect that calls
                    // onArchive.
                    setArchiveToggled(true)
                }
                false
            },
            positionalThreshold = { distance ->
                setOffsetSwipe(distance)
                distance * 0.27f
            }
        )
    }

    // Re-runs on each target change; a Settled target or zero progress unlocks the direction
    // again.
    LaunchedEffect(swipeState.targetValue) {
        targetDirectionLocked.value = swipeState.targetValue != SwipeToDismissBoxValue.Settled &&
                swipeState.progress > 0f
    }
    LaunchedEffect(swipeState.dismissDirection) {
        currentDismissDirection.value = swipeState.dismissDirection
    }
    // Reset a row that is not settled when it enters the composition
    LaunchedEffect(Unit) {
        if (swipeState.currentValue != SwipeToDismissBoxValue.Settled) {
            swipeState.reset()
        }
    }

    LaunchedEffect(isArchiveToggled) {
        if (isArchiveToggled) {
            // Waits as long as the 500 ms exit transition, so the row is hidden before the swipe
            // is reset and onArchive runs.
            delay(500)
            swipeState.reset()
            item.onArchive()
        }
    }

    val transitionDurationMs = 500

    // Alpha is 0 with no swipe direction, or at progress 1 toward Settled; otherwise progress is
    // interpolated between 0 and swipeThreshold.
    val alpha = when {
        swipeState.dismissDirection == SwipeToDismissBoxValue.Settled -> 0f
        swipeState.progress == 1f && swipeState.targetValue == SwipeToDismissBoxValue.Settled -> 0f

        else -> interpolate(
            swipeState.progress,
            0f,
            swipeThreshold
        )
    }


    // Becomes hidden once archiving starts, running a 500 ms vertical shrink together with a
    // default fade.
    AnimatedVisibility(
        visible = !isArchiveToggled,
        modifier = modifier,
        exit = shrinkVertically(
            animationSpec = tween(durationMillis = transitionDurationMs)
        ) + fadeOut()
    ) {
        SwipeToDismissConversationRow(swipeState, item, targetDirectionLocked,
            hapticFeedback, startToEnd, endToStart, alpha)
    }

}

@Composable
fun AnnotatedConversationText(
    item: InboxMgmtTabItem.Conversation,
    style: TextStyle,
    linkStyle: TextStyle,
    modifier: Modifier
) {
    val textStyle = style.copy(color = ColorTokens.textPrimary(MaterialTheme.colorScheme))
    // Paragraph style is pushed before span style, so the two pops at the end close them in
    // reverse order.
    val text = buildAnnotatedString {
        pushStyle(textStyle.paragraphStyle)
        pushStyle(textStyle.spanStyle)
        // The label comes from a raw string resource id and is drawn in link style with the link
        // colour.
        val label = stringResource(2132083341)
        appendStyled(linkStyle, ColorTokens.textLink(MaterialTheme.colorScheme)) {
            append(label)
        }

        append(" ")

        appendStyled(style.copy(fontStyle = FontStyle.Italic)) {
            append(item.messagePreview)
        }
        pop()
        pop()
    }

    // One line with ellipsis cuts long previews.
    Text(
        text = text,
        modifier = modifier,
        color = ColorTokens.textPrimary(MaterialTheme.colorScheme),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

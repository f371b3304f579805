/*
 * Renders a conversation as a reverse-layout LazyColumn, where index 0 is the newest row at the
 * bottom, with overlays for a scroll-to-latest button and unread badge, a date chip shown while
 * scrolling, and a delayed loading bar, all above the draft area. ConversationMessageTabLayout
 * owns the single LazyListState and passes it to every part, so they all read the same scroll
 * position. MessagesLazyList follows a new newest row only when index 0 was the first visible
 * item. HoveringDateLayout finds its date in the first DateHeader at or after the topmost visible
 * index. The preview data is built so that each day's rows are followed by their DateHeader.
 */
package com.gardarel.chat.conversation.home.messages.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import chatcomponents.DateChip
import chatcomponents.previewMessagesFor
import chatcomponents.previewMyLoadingRow
import chatcomponents.previewOtherLoadingRow
import chatcomponents.previewTextMessage
import chatmodel.ConversationRow
import chatmodel.ConversationRow.Content.DateHeader
import chatmodel.ConversationRow.Content.StatusNotice
import chatmodel.ConversationRow.Content.SystemMessage
import chatmodel.ConversationRow.Content.UserMessage.FileMessage
import chatmodel.ConversationRow.Content.UserMessage.ListingInquiry
import chatmodel.ConversationRow.Content.UserMessage.MediaMessage
import chatmodel.ConversationRow.Content.UserMessage.PhotoMessage
import chatmodel.ConversationRow.Content.UserMessage.RichContentMessage
import chatmodel.ConversationRow.Content.UserMessage.TextMessage
import chatmodel.ConversationRow.Placeholder.ErrorRow
import chatmodel.ConversationRow.Placeholder.LoadingRow
import chatmodel.ConversationRow.Placeholder.TypingRow
import chatmodel.ConversationStatuses
import chatmodel.ConversationStatuses.ConversationStatus
import chatmodel.DraftState
import chatmodel.MessageDecorationSamples
import chatmodel.MessageScreenCallbackBundle
import chattheme.idleColor
import chattheme.loadingColor
import chattheme.refreshingColor
import com.gardarel.appresources.material3.helpers.AppTheme
import com.gardarel.repositories.network.chat.RichMessage
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Sample screen state in the Refreshing status, so the loading bar's refreshing colour is shown.
 */
private val previewMessagesScreenState =
    ConversationStatuses(
        messagesRowList =
            buildList<ConversationRow> {
                // Only decorations that start or end a group become rows; mapIndexedNotNull drops
                // the rest but keeps the original indices, so the indices passed on can have gaps.
                addAll(
                    MessageDecorationSamples.decorations.mapIndexedNotNull { index, decoration ->
                        if (decoration.isGroupStart || decoration.isGroupEnd) {
                            // Each kept sample is a text message with its pending flag cleared and
                            // empty text.
                            previewTextMessage(index, decoration.copy(isPending = false), "")
                        } else {
                            null
                        }
                    },
                )
                // Each day gets its own copies of the same rows; withDayScopedKeys makes their
                // keys differ so they can share one keyed list.
                for (day in listOf("Today", "Yesterday", "Tue. April 2")) {
                    addAll(previewRowsForDay(day))
                }
                // The four loading rows have no avatar.
                add(previewOtherLoadingRow.copy(showAvatar = false))
                add(previewMyLoadingRow.copy(showAvatar = false))
                // The second pair reuses the same rows with new keys, because LazyColumn throws on
                // duplicate item keys.
                add(previewOtherLoadingRow.copy(idempotentKey = "otherLoading2", showAvatar = false))
                add(previewMyLoadingRow.copy(idempotentKey = "myLoading2", showAvatar = false))
            },
        draftState = DraftState.Composing(),
        loadingStatus = ConversationStatus.Refreshing,
    )

/**
 * Builds one day's rows from fixed sender and message-type groups, then scopes their keys to the
 * day.
 */
private fun previewRowsForDay(day: String): List<ConversationRow> {
    val firstSender = MessageDecorationSamples.firstSender
    val decoration = MessageDecorationSamples.decorationFor(firstSender).copy(isPending = false)
    val decorationWithoutTimestamp =
        MessageDecorationSamples.decorationFor(firstSender).copy(isPending = false, showTimestamp = false)
    val secondSender = MessageDecorationSamples.secondSender
    val textType = RichMessage.MessageType.TEXT_MESSAGE
    val photoType = RichMessage.MessageType.PHOTO_MESSAGE
    val inquiryType = RichMessage.MessageType.LISTING_INQUIRY_MESSAGE
    val groups =
        listOf(
            secondSender to listOf(textType to decoration, textType to decorationWithoutTimestamp, photoType to decoration),
            MessageDecorationSamples.thirdSender to listOf(textType to decoration, photoType to decoration, textType to decoration),
            firstSender to listOf(textType to decoration, textType to decorationWithoutTimestamp, photoType to decoration),
            secondSender to listOf(textType to decoration, inquiryType to decoration),
            firstSender to listOf(textType to decoration, inquiryType to decoration),
        )
    // The rows are sender groups with a system message and a status notice placed between them.
    val messages =
        buildList<ConversationRow> {
            addAll(previewMessagesFor(groups[0], day))
            add(SystemMessage("abc", 2.3, "You placed a reservation request", null, null, null))
            addAll(previewMessagesFor(groups[2], day))
            addAll(previewMessagesFor(groups[3], day))
            add(StatusNotice(null, 2.3, true, false, null))
            addAll(previewMessagesFor(groups[4], day))
        }
    // Without this step, the rows built for "Today" and "Yesterday" would carry the same keys.
    return withDayScopedKeys(messages, day)
}

// Makes every row key unique per day and closes the day with its date header
private fun withDayScopedKeys(
    messages: List<ConversationRow>,
    day: String,
): List<ConversationRow> =
    buildList {
        addAll(
            messages.mapIndexed { index, row ->
                val key = "${row.idempotentKey}$day$index${row.contentType}"
                when (row) {
                    is SystemMessage -> row.copy(idempotentKey = key)
                    is DateHeader -> row.copy(idempotentKey = key)
                    is PhotoMessage -> row.copy(idempotentKey = key)
                    is TextMessage -> row.copy(idempotentKey = key)
                    is RichContentMessage -> row.copy(idempotentKey = key)
                    is ListingInquiry -> row.copy(idempotentKey = key)
                    is StatusNotice -> row.copy(idempotentKey = key)
                    is LoadingRow -> row.copy(idempotentKey = key)
                    is ErrorRow -> row.copy(viewId = key)
                    is FileMessage -> row.copy(idempotentKey = key)
                    is MediaMessage -> row.copy(idempotentKey = key)
                    is TypingRow -> row.copy()
                }
            },
        )
        // The header comes after the day's rows, so in a reverse layout it is drawn above them.
        // HoveringDateLayout relies on this order to find the date of a row.
        add(DateHeader(day, day, 1.0))
    }

/**
 * Thin bar whose colour follows the status. It shows only after Loading has lasted two seconds,
 * and after Loading or Done it stays up briefly before hiding.
 */
@Composable
fun BackgroundLoadingIndicator(
    loadingStatus: ConversationStatus,
    modifier: Modifier,
) {
    val animationColor =
        when (loadingStatus) {
            ConversationStatus.Loading -> loadingColor(MaterialTheme.colorScheme)
            ConversationStatus.Refreshing -> refreshingColor(MaterialTheme.colorScheme)
            ConversationStatus.Done -> idleColor(MaterialTheme.colorScheme)
        }
    // The colour is animated, so a status change fades from one colour to the next.
    val animatedColor by animateColorAsState(animationColor)

    val debounceTime = 2.seconds
    val resultIndicatorDuration = 500.milliseconds
    // The jobs below are launched inside the effect, so a status change restarts the effect and
    // cancels any pending delay along with it.
    var visibilityChangeJob: Job? = null

    // Visibility is remembered separately from the status, so the bar can outlast the status that
    // caused it.
    val (showProgress, setShowProgress) = remember { mutableStateOf(false) }

    LaunchedEffect(loadingStatus) {
        if (loadingStatus == ConversationStatus.Loading) {
            // If the bar is already showing, a repeated Loading leaves it alone.
            if (showProgress) {
                return@LaunchedEffect
            }
            // Show the indicator only once loading has lasted longer than the debounce time
            visibilityChangeJob?.cancel()
            visibilityChangeJob =
                launch {
                    delay(debounceTime)
                    setShowProgress(true)
                }
        } else {
            // Done always shows the bar, even after a Loading shorter than two seconds, then hides
            // it after 500 ms. Refreshing only schedules the hide.
            if (loadingStatus == ConversationStatus.Done) {
                setShowProgress(true)
            }

            // Hide the indicator after the result has been shown for a moment
            visibilityChangeJob?.cancel()
            visibilityChangeJob =
                launch {
                    delay(resultIndicatorDuration)
                    setShowProgress(false)
                }
        }
    }

    // A track gap is used only while Loading; other states draw a solid bar with no gap.
    val animatedCircleRotation =
        if (loadingStatus == ConversationStatus.Loading) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else 0.dp

    // size sets the 4 dp height, while the width stays whatever the caller's fillMaxWidth fixes.
    AnimatedVisibility(
        visible = showProgress,
        modifier = modifier.size(4.dp),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The track uses the same animated colour as the bar, so the whole bar changes colour
        // together.
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = animatedColor,
            trackColor = animatedColor,
            gapSize = animatedCircleRotation,
        )
    }
}

/**
 * Lays out the message list and its overlays over the draft area, sharing one LazyListState. By
 * default the state is remembered here.
 */
@Composable
fun ConversationMessageTabLayout(
    messagesScreenState: ConversationStatuses,
    messageScreenCallbackBundle: MessageScreenCallbackBundle,
    state: LazyListState = rememberLazyListState(),
) {
    AppTheme.OnBackPressed { messageScreenCallbackBundle.onBack() }
    val scope = rememberCoroutineScope()
    // Every change of the first visible index is reported to the callbacks, including scrolls
    // started by code.
    LaunchedEffect(state) {
        snapshotFlow { state.firstVisibleItemIndex }
            .collect { messageScreenCallbackBundle.onFirstVisibleItemChanged(it) }
    }

    // In the reversed list, an index above 0 means the newest row is off-screen, so the button
    // becomes available.
    val (scrollToLatestAvailable, setScrollToLatestAvailable) = remember { mutableStateOf(state.firstVisibleItemIndex > 0) }
    LaunchedEffect(state) {
        snapshotFlow { state.firstVisibleItemIndex > 0 }
            .collect { setScrollToLatestAvailable(it) }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Message width fraction follows the font scale, kept within 90 % to 110 % of 0.75
        val maxWidthFraction =
            (0.75f * LocalContext.current.resources.configuration.fontScale).coerceIn(0.75f * 0.9f, 0.75f * 1.1f)
        Box(
            modifier = Modifier.weight(1f),
        ) {
            // The width fraction is passed as oneMinute; for example, a font scale of 1.3 gives
            // 0.975, which is clamped to 0.825.
            MessagesLazyList(
                state,
                messagesScreenState,
                messageScreenCallbackBundle,
                maxWidthFraction,
            )
            // Box children are drawn in order, so the button, the date chip and the loading bar
            // are all drawn over the list.
            ScrollToLatestButton(
                scrollToLatestAvailable,
                scope,
                state,
                messagesScreenState,
                Modifier.align(Alignment.BottomEnd),
            )
            HoveringDateLayout(
                lazyListState = state,
                messages = messagesScreenState.messagesRowList,
            )
            BackgroundLoadingIndicator(
                messagesScreenState.loadingStatus,
                Modifier.fillMaxWidth().align(Alignment.TopCenter),
            )
        }
        // No scroll action is passed, so the draft area does not scroll the list itself.
        DraftStateTransition(
            draftState = messagesScreenState.draftState,
            screenCallbacks = messageScreenCallbackBundle,
            scrollToLatest = null,
        )
    }
}

/**
 * Shows the date of the topmost visible row while the user scrolls, and hides it one second after
 * scrolling stops.
 */
@Composable
fun HoveringDateLayout(
    lazyListState: LazyListState,
    messages: List<ConversationRow>,
) {
    var itemIndexVisibleAtTop by remember { mutableIntStateOf(0) }
    var isScrolledToEnd by remember { mutableStateOf(false) }
    var isScrolledToStart by remember { mutableStateOf(false) }
    var showTimestampBasedOnScrollState by remember { mutableStateOf(false) }
    val resources = LocalContext.current.resources

    LaunchedEffect(lazyListState) {
        // With reverseLayout, the last visible item is the topmost on screen. The value -1 for an
        // empty list is filtered out, so the previous index is kept.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }
            .map { visibleItems -> visibleItems.lastOrNull()?.index ?: -1 }
            .filter { it >= 0 }
            .distinctUntilChanged()
            .collect { itemIndexVisibleAtTop = it }
    }
    LaunchedEffect(lazyListState) {
        // When forward scrolling is no longer possible, the oldest row has been reached at the
        // top.
        snapshotFlow { lazyListState.canScrollForward }
            .distinctUntilChanged()
            .collect { isScrolledToEnd = !it }
    }
    LaunchedEffect(lazyListState) {
        // When backward scrolling is no longer possible, the newest row is at the bottom.
        snapshotFlow { lazyListState.canScrollBackward }
            .distinctUntilChanged()
            .collect { isScrolledToStart = !it }
    }
    LaunchedEffect(lazyListState) {
        var hideJob: Job? = null
        snapshotFlow { lazyListState.isScrollInProgress }
            .collect { scrolling ->
                hideJob?.cancel()
                if (scrolling) {
                    showTimestampBasedOnScrollState = true
                } else {
                    // A new scroll cancels this pending hide, so the chip stays up across quick
                    // repeated scrolls.
                    hideJob =
                        launch {
                            delay(1.seconds)
                            showTimestampBasedOnScrollState = false
                        }
                }
            }
    }

    // Date of the day the topmost visible row belongs to
    val dateText by remember(itemIndexVisibleAtTop, messages) {
        // The first DateHeader at or after the top index is the one that closes the top row's day.
        // If there is none, the text is empty and the chip is hidden.
        derivedStateOf {
            messages.drop(itemIndexVisibleAtTop).firstNotNullOfOrNull { (it as? DateHeader)?.date }.orEmpty()
        }
    }

    // The chip is hidden at either end of the list, where it would only repeat what is already on
    // screen.
    AnimatedVisibility(
        visible = showTimestampBasedOnScrollState && dateText.isNotEmpty() && !isScrolledToEnd && !isScrolledToStart,
        enter = if (isScrolledToEnd) fadeIn() else slideInVertically { -it },
        exit = if (isScrolledToEnd) fadeOut() else slideOutVertically { -it },
    ) {
        DateChip(dateText, true)
    }
}

/**
 * Floating button that animates back to index 0, which is the newest row, with an unread badge on
 * its top-end corner.
 */
@Composable
fun ScrollToLatestButton(
    scrollToLatestAvailable: Boolean,
    scope: CoroutineScope,
    state: LazyListState,
    messagesScreenState: ConversationStatuses,
    modifier: Modifier,
) {
    // The fixed 36 dp box leaves room for the badge, whose offset shifts it 2 dp right and 2 dp
    // up.
    Box(modifier = modifier.padding(16.dp).size(36.dp)) {
        AnimatedVisibility(
            visible = scrollToLatestAvailable,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {
            SmallFloatingActionButton(onClick = { scope.launch { state.animateScrollToItem(0) } }) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        }
        // The badge shows only when the count is positive and the button itself is visible.
        AnimatedVisibility(
            visible = messagesScreenState.unreadCount > 0 && scrollToLatestAvailable,
            modifier = Modifier.align(Alignment.TopEnd).offset(2.dp, (-2).dp),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {
            Badge {
                Text(messagesScreenState.unreadCount.toString())
            }
        }
    }
}

/**
 * Keyed, reverse-layout list of rows, each limited by the width fraction passed as oneMinute.
 */
@Composable
fun MessagesLazyList(
    lazyListState: LazyListState,
    messagesScreenState: ConversationStatuses,
    messageScreenCallbackBundle: MessageScreenCallbackBundle,
    oneMinute: Float,
) {
    // This key list is rebuilt on each composition. Any added, removed or reordered key changes it
    // and refreshes the flag below.
    val messagesUIData = messagesScreenState.messagesRowList.map { it.idempotentKey }
    // The flag is read during composition, before the list lays out the new rows, so it records
    // whether the newest row was in view before the update.
    val isFirstItemVisibleBeforeUpdate =
        remember(messagesUIData) { lazyListState.firstVisibleItemIndex == 0 }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.surface),
        state = lazyListState,
        reverseLayout = true,
        verticalArrangement = Arrangement.Bottom,
    ) {
        // Keyed items keep the first visible row in place, so a row inserted at index 0 would
        // otherwise appear off-screen below it.
        items(messagesScreenState.messagesRowList, key = { it.idempotentKey }) { row ->
            ConversationRowItem(row, messageScreenCallbackBundle, oneMinute)
        }
    }
    // The effect restarts whenever the newest key changes; previousKey is remembered across
    // restarts. Only the very first emission records the key without scrolling.
    var previousKey by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(messagesScreenState.messagesRowList.firstOrNull()?.idempotentKey) {
        snapshotFlow { messagesScreenState.messagesRowList.firstOrNull()?.idempotentKey }
            .collect { newestKey ->
                // A newer row arrived: follow it when the list was showing the newest row
                if (previousKey != null && newestKey != previousKey && isFirstItemVisibleBeforeUpdate) {
                    launch { lazyListState.animateScrollToItem(0) }
                }
                previousKey = newestKey
            }
    }
}

/*
 * Shows the host's decline-reservation bottom sheet from view-model state and sends the view
 * model's one-off events back into it. The entry composable observes the `state` LiveData and
 * passes each non-null ActionItem to DeclineSheetContent. A DisposableEffect registers an observer
 * on `events` for the current lifecycle owner and forwards every event to viewModel.onEvent,
 * together with the coordinator, logger, success callback and dismiss. DeclineSheetContent places
 * a scrolling column (header, question, reasons, archived notice, archive warning) above a fixed
 * action area. That column and ReasonsList share one ScrollState, so a new question can scroll the
 * content to the bottom.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import colors.Neutral05
import colors.Neutral90
import com.gardarel.appresources.material3.components.LinkTextButton
import com.gardarel.appresources.material3.components.PrimaryButton
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.chat.R
import com.gardarel.chat.conversation.bookingdetail.ReservationDeniedCallback
import com.gardarel.utils.compose.ReasonListData
import com.gardarel.utils.compose.SelectableItem
import logging.Logger
import navigation.AppCoordinator
import selection.LazySelectableList
import selection.SelectableList
import com.gardarel.appresources.material3.helpers.AppTheme
import theme.bodyMedium
import theme.bodyMediumLink
import theme.isDarkTheme
import theme.primaryButtonContainer
import theme.primaryButtonContent
import theme.textLink
import theme.textPrimary
import theme.textSecondary
import theme.textTertiary
import theme.warningContent

internal const val DEFAULT_INDEX = 0

/**
 * A one-entry list that pairs the RENTER_UNCOMFORTABLE category with its title; it is enabled and
 * its value lambda is empty.
 */
private val reasonOne = listOf(
    SelectableItem(
        reason = DeclineRequestHelperFactory.DeclineCategory.RENTER_UNCOMFORTABLE,
        title = "I don't feel comfortable with this renter",
        enable = true,
        value = {},
    )
)

/**
 * A one-entry list that pairs the WantsToLiveInSpace reason with its title; it is enabled and its
 * value lambda is empty.
 */
private val reasonTwo = listOf(
    SelectableItem(
        reason = DeclineRequestHelperFactory.DeclineReason.WantsToLiveInSpace,
        title = "The renter wants to live/work in the space",
        enable = true,
        value = {}
    )
)

/**
 * An Archived notice whose onUnarchive action is an empty lambda, so the unarchive link in
 * ArchivedListingNotice would do nothing for this instance.
 */
private val archivedListingNotice = DeclineRequestHelperFactory.ListingNotice.Archived {}

/**
 * The None variant renders nothing in NoticeMessage, because that composable draws only the Text
 * variant.
 */
private val listingWillBeArchivedWarning = DeclineRequestHelperFactory.NoticeMessage.None

@Composable
fun DeclineReservationRequestSheetComposables(
    viewModel: DeclineRequestHelperFactory,
    logger: Logger,
    appCoordinator: AppCoordinator,
    onReservationDeniedSuccessfully: ReservationDeniedCallback,
    dismiss: () -> Unit
) {
    // Wrapping in AppTheme gives the colorScheme extensions used below (warningContent, textLink,
    // and so on) the app's theme.
    AppTheme {
        val lifecycleOwner = LocalLifecycleOwner.current
        // This is null until the LiveData first emits, and nothing is drawn until then.
        val state by viewModel.state.observeAsState()
        // Keyed on the lifecycle owner: if the owner changes, the old observer is removed and a
        // new one is registered on the new owner.
        DisposableEffect(lifecycleOwner) {
            // Events arrive as Any?, and the adapter passes each one unchanged to onEvent along
            // with the callbacks this composable received.
            val observer = FunctionObserverAdapter { event ->
                viewModel.onEvent(event, appCoordinator, logger, onReservationDeniedSuccessfully, dismiss)
            }
            // Observing with a lifecycle owner means LiveData delivers events only while that
            // owner is at least STARTED.
            viewModel.events.observe(
                lifecycleOwner,
                observer
            )
            // Removal is needed because the composition can leave before the owner is destroyed;
            // otherwise the observer would keep calling onEvent with a dismiss for a sheet that is
            // gone.
            onDispose { viewModel.events.removeObserver(observer) }
        }
        state?.let { DeclineSheetContent(it, dismiss) }
    }
}

@Composable
internal fun DeclineHeader() {
    // The padding before clip and background insets the banner and leaves a 16dp gap below it. The
    // padding after background spaces the icon and text inside the coloured area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = if (MaterialTheme.colorScheme.isDarkTheme()) {
                    Neutral90
                } else {
                    Neutral05
                }
            )
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
    ) {
        // The contentDescription is null because the warning text next to the icon already carries
        // the message.
        Icon(
            painter = painterResource(R.drawable.ic_close_24),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = MaterialTheme.colorScheme.warningContent
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(R.string.decline_request_warning),
            modifier = Modifier.fillMaxWidth(),
            style = bodyMedium,
            color = MaterialTheme.colorScheme.warningContent
        )
    }
}

@Composable
internal fun ReasonItem(
    item: DeclineRequestHelperFactory.ActionItem
) {
    // A shadow is drawn before the padding, so it outlines the whole action area.
    // animateContentSize smooths height changes, for example when the footnote appears or
    // disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation = 1.dp)
            .padding(16.dp)
            .animateContentSize()
    ) {
        // Click handling, label, enabled and loading state all come from item.button, so the view
        // model alone decides whether the button can be pressed.
        PrimaryButton(
            onClick = item.button.callback,
            text = item.button.title,
            modifier = Modifier.fillMaxWidth(),
            isEnable = item.button.isEnabled,
            isLoading = item.button.isLoading,
            containerColor = MaterialTheme.colorScheme.primaryButtonContainer,
            contentColor = MaterialTheme.colorScheme.primaryButtonContent
        )
        // When the footnote is null, only the button is shown.
        item.footnote?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                style = bodyMedium,
                color = MaterialTheme.colorScheme.textSecondary,
            )
        }
    }
}

@Composable
internal fun QuestionText(
    item: DeclineRequestHelperFactory.ActionItem,
    scrollState: ScrollState
) {
    SelectableList(item.question)
}

@Composable
internal fun NoticeMessage(
    item: DeclineRequestHelperFactory.ActionItem
) {
    (item.listingWillBeArchivedWarning as? DeclineRequestHelperFactory.NoticeMessage.Text)?.let {
        Text(
            text = it.message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            style = bodyMedium,
            color = MaterialTheme.colorScheme.textTertiary
        )
    }
}

@Composable
internal fun ArchivedListingNotice(
    item: DeclineRequestHelperFactory.ActionItem,
) {
    (item.listingNotice as? DeclineRequestHelperFactory.ListingNotice.Archived)?.let {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.this_listing_is_archived),
                style = bodyMedium,
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center
            )
            LinkTextButton(
                text = stringResource(R.string.unarchive_steps),
                onClick = { it.onUnarchive() },
                textStyle = bodyMediumLink,
                modifier = Modifier.fillMaxWidth(),
                contentColor = MaterialTheme.colorScheme.textLink
            )
        }
    }
}

@Composable
internal fun ReasonsList(
    item: DeclineRequestHelperFactory.ActionItem,
    scrollState: ScrollState
) {
    // When reasons is null, neither the spacer nor the list is emitted.
    item.reasons?.let { declineModel: ReasonListData ->
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            // Keep the newest question in view by scrolling to the bottom
            LaunchedEffect(item.question) {
                scrollState.scrollTo(scrollState.maxValue)
            }
            // Six or more reasons use the lazy list, capped in height because the scrolling column
            // gives it no bound; five or fewer are laid out eagerly by SelectableList.
            if (declineModel.items.size > 5) {
                LazySelectableList(
                    declineModel,
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp)
                        .padding(8.dp)
                )
            } else {
                SelectableList(declineModel)
            }
        }
    }
}

@Composable
internal fun DeclineSheetContent(
    item: DeclineRequestHelperFactory.ActionItem,
    dismiss: () -> Unit,
) {

    // animateContentSize on the outer column animates the sheet's size when its content grows or
    // shrinks.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize()
    ) {
        // This scroll state is shared with ReasonsList so that it can jump to the bottom when a
        // new question arrives.
        val scrollState: ScrollState = rememberScrollState()
        // weight(1F, true) gives this column all the height left after ReasonItem is measured.
        // That keeps the action area pinned at the bottom while only this part scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F, true)
                .verticalScroll(scrollState, true )
                .padding(8.dp)
        ) {
            DeclineHeader()
            QuestionText(item, scrollState)
            ReasonsList(item, scrollState)
            ArchivedListingNotice(item)
            NoticeMessage(item)
            // The spacer keeps the last scrolled element away from the fixed action area.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // ReasonItem sits outside the scroll, so the primary button stays visible however long the
        // reason list is.
        ReasonItem(item)
    }
}

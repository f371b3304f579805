/*
 * Renders a reviews screen in Compose from a ReviewPromptsViewModel. ReviewsPage observes the view
 * model's screen state and passes each non-null value to ScreenContent, which wraps LazyList in
 * pull-to-refresh. LazyList picks a row composable for each ReviewListItem subtype: request cards
 * with dismiss and send buttons, posted-review cards, headers, a view-all button and empty
 * messages. Navigation events are observed only while the current lifecycle owner is in place, and
 * each one goes to handleEvent. LoadingPlaceholder and LoadingLine draw skeleton cards with the
 * private shimmer modifier.
 */
@file:OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)

package app.rental.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import android.content.Context
import androidx.activity.compose.LocalActivity
import app.analytics.Logger
import app.button.ProfileAvatar
import app.button.ProfileAvatarData
import app.button.RatingStars
import app.button.drawButton
import app.compose3.HorizontalSpacer as WidthSpacer
import app.compose3.OnResume
import app.compose3.VerticalSpacer as HeightSpacer
import app.compose3.toDp
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.ui.components.AppButton
import app.ui.theme.Variant
import com.gardarel.appresources.Yellow50
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import components.IconTextButton
import io.ReviewsScreen
import app.rental.ui.ReviewPromptsViewModel.ReviewListItem
import app.rental.ui.ReviewPromptsViewModel.ScreenState
import theme.bodyTextStyle as BodyStyle
import theme.labelLarge as CaptionStyle
import theme.titleTextStyle as TitleStyle
import theme.borderColor as border
import theme.borderSubtle
import theme.iconInactive
import theme.linkTextColor as textLink
import theme.shimmerHighlight
import theme.text
import theme.textSecondary

/**
 * Card for a rental whose renter can still be asked for a review. A Box is used so that
 * RequestSentMessage can be stacked over the card's content instead of below it.
 */
@Composable
fun ReviewItem(item: ReviewListItem.AvailableForReviewRequestRow) {
    // The padding comes before clip and border, so the 16dp and 8dp gaps sit outside the rounded
    // outline. IntrinsicSize.Min gives the Box a fixed height taken from its content, so the
    // overlay's fillMaxSize matches the card instead of growing past it.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, MaterialTheme.colors.border, RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.surface)
    ) {
        Column {
            RentedItem(model = item.topPart)
            Divider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.border)
            ActionButtons(item)
        }
        // Covers the card once the review request has been sent
        AnimatedVisibility(visible = item.isRecentlyCompleted, enter = fadeIn(), exit = fadeOut()) {
            // The message has an opaque surface background that fills the Box, so while it is
            // visible it hides the avatar, title and buttons underneath.
            RequestSentMessage()
        }
    }
}

/**
 * One skeleton text bar. Its height is the body style's line height, so a bar takes the same
 * vertical space as the text it stands in for. widthFraction is a share of the available width, so
 * 0.5f draws half of it.
 */
@Composable
fun LoadingLine(widthFraction: Float) {
    Spacer(
        modifier = Modifier
            .height(BodyStyle.lineHeight.toDp())
            .fillMaxWidth(widthFraction)
            .shimmer()
    )
}

// Shimmering placeholder card shown while content is loading
@Composable
fun LoadingPlaceholder() {
    // Adds 4dp of vertical space around a card shaped like ReviewItem, with the same 16dp corners,
    // border and margins, so the layout does not jump when real rows replace it.
    Column(modifier = Modifier.padding(vertical = 4.dp)) {
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colors.border, RoundedCornerShape(16.dp))
                .background(MaterialTheme.colors.surface)
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 48dp circle that matches the size of the ProfileAvatar in RentedItem.
                Spacer(modifier = Modifier.size(48.dp).clip(CircleShape).shimmer())
                WidthSpacer(16.dp)
                Column {
                    LoadingLine(0.5f)
                    HeightSpacer(8.dp)
                    LoadingLine(0.3f)
                }
            }
            HeightSpacer(8.dp)
            Divider(modifier = Modifier.padding(vertical = 12.dp), color = MaterialTheme.colors.border)
            LoadingLine(0.8f)
            HeightSpacer(8.dp)
            LoadingLine(0.5f)
        }
    }
}

/**
 * Header shared by both card types: the renter's avatar and name, then "rented:" followed by the
 * listing title.
 */
@Composable
fun RentedItem(model: ReviewListItem.TopPart) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(16.dp)) {
        // The avatar gets the first character of renterName as its fallback text. take(1) returns
        // an empty string for an empty name instead of throwing.
        ProfileAvatar(ProfileAvatarData(model.renterName.take(1), model.renterProfilePhoto), Modifier.size(48.dp))
        WidthSpacer(4.dp)
        Column {
            Text(text = model.renterName, color = MaterialTheme.colors.text, style = TitleStyle)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.rented_colon_space),
                    color = MaterialTheme.colors.text,
                    style = CaptionStyle
                )
                // The listing title works as a link only when a reservation id is present. The
                // click handler, the link colour and the chevron all depend on this one flag.
                val isClickable = model.reservationId != null
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(enabled = isClickable) {
                            // The null check runs again inside the lambda because the property is
                            // read a second time at click time. let passes a non-null id to the
                            // callback.
                            model.reservationId?.let { reservationId -> model.onReservationClicked(reservationId) }
                        }
                        .padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = model.listingTitle,
                        color = if (isClickable) MaterialTheme.colors.textLink else MaterialTheme.colors.text,
                        style = BodyStyle
                    )
                    if (isClickable) {
                        // The chevron is sized to the caption line height so that it lines up with
                        // the text in the same row.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron_right),
                            contentDescription = null,
                            modifier = Modifier.size(CaptionStyle.lineHeight.toDp()),
                            tint = MaterialTheme.colors.textLink
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ActionButtons(item: ReviewListItem.AvailableForReviewRequestRow) {
    // FlowRow with End arrangement keeps the buttons right-aligned. When the row is too narrow
    // they wrap onto another line, with an 8dp gap between lines.
    Row(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Dismiss is drawn in the Secondary variant. AppButton below gets no variant, so the
            // request action keeps that component's default look.
            drawButton(
                onClick = item.dismissAction,
                text = stringResource(R.string.dismiss),
                textStyle = CaptionStyle,
                variant = Variant.Secondary
            )
            // The spacer is an ordinary flow item, so when the row wraps it stays with the button
            // before it.
            WidthSpacer(4.dp)
            AppButton(
                onClick = item.requestReviewAction,
                text = stringResource(R.string.send_review_request),
                textStyle = CaptionStyle
            )
        }
    }
}

/**
 * Card for a review that has already been posted. It has no overlay, so it skips the
 * intrinsic-height measure that ReviewItem needs.
 */
@Composable
fun DescriptionItem(item: ReviewListItem.PostedReviewRow) {
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, MaterialTheme.colors.border, RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.surface)
    ) {
        RentedItem(model = item.topPart)
        Divider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.border)
        Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
            RatingStars(rating = item.rating.toFloat(), size = 24.dp, spacing = 0.dp)
            val comment = item.reviewComment
            // The comment and the spacer above it appear only for a non-null, non-blank comment,
            // so a rating with no comment leaves no empty gap.
            if (!comment.isNullOrBlank()) {
                HeightSpacer(4.dp)
                Text(
                    text = comment.orEmpty(),
                    color = MaterialTheme.colors.textSecondary,
                    style = CaptionStyle
                )
            }
        }
    }
}

/**
 * Both the pull-refresh state and the indicator read showPullRefresh from the screen state. The
 * spinner stays visible until a new ScreenState arrives with that flag cleared, and a pull gesture
 * calls back into the state object.
 */
@Composable
fun ScreenContent(screenState: ScreenState, lazyListState: LazyListState) {
    val pullRefreshState = rememberPullRefreshState(
        refreshing = screenState.showPullRefresh,
        onRefresh = { screenState.onPullRefreshRequested() }
    )
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        LazyList(lazyListState, screenState)
        // Declared after the list so that it draws on top, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = screenState.showPullRefresh,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun ReviewsPage(
    viewModel: ReviewPromptsViewModel,
    appCoordinator: Navigator,
    logger: Logger,
    tabCoordinator: TabSelector,
    lazyListState: LazyListState
) {
    // This is null until the LiveData emits for the first time.
    val screenState = viewModel.screenState.observeAsState()

    // Every resume logs a screen view. A pending refresh runs once and then clears its flag, so
    // later resumes do not refresh again unless the view model sets it.
    OnResume {
        logger.trackScreen(ReviewsScreen.instance)
        if (viewModel.shouldRefreshOnResume) {
            viewModel.refreshAll()
            viewModel.shouldRefreshOnResume = false
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Keyed on the lifecycle owner, so the observer is registered once per owner and not on every
    // recomposition. A new owner disposes the old effect first.
    DisposableEffect(lifecycleOwner) {
        viewModel.navigationEvents.observe(lifecycleOwner) { event ->
            handleEvent(event, appCoordinator, context, logger, activity, tabCoordinator)
        }
        onDispose {
            // removeObservers drops every observer that this owner holds on navigationEvents, not
            // just the one added above.
            viewModel.navigationEvents.removeObservers(lifecycleOwner)
        }
    }

    // Until a screen state has been emitted, the page draws nothing.
    screenState.value?.let { ScreenContent(it, lazyListState) }
}

/**
 * Maps each screen-state item to its row. No key is given, so rows are identified by position.
 */
@Composable
fun LazyList(lazyListState: LazyListState, screenState: ScreenState) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .animateContentSize(),
        state = lazyListState
    ) {
        // Any other ReviewListItem subtype falls through to else and draws nothing.
        items(screenState.items) { item ->
            when (item) {
                is ReviewListItem.AvailableForReviewRequestRow -> ReviewItem(item)
                is ReviewListItem.PostedReviewRow -> DescriptionItem(item)
                is ReviewListItem.HeaderRow -> RatingItem(model = item)
                is ReviewListItem.ViewAllAvailableForPromptItem -> ViewAllButton(item, Modifier)
                is ReviewListItem.EmptyItem -> ItemTitle(item, Modifier)
                else -> Unit
            }
        }
    }
}

/**
 * Section header with an optional leading star. The star is sized to the title's line height so it
 * matches the text beside it.
 */
@Composable
fun RatingItem(model: ReviewListItem.HeaderRow) {
    Row(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp)
                .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        if (model.showLeadingStar) {
            Icon(
                painter = painterResource(id = R.drawable.ic_star_fill),
                contentDescription = null,
                modifier = Modifier.size(TitleStyle.lineHeight.toDp()),
                tint = if (model.showHighlighted) MaterialTheme.colors.Yellow50 else MaterialTheme.colors.iconInactive
            )
            WidthSpacer(4.dp)
        }

        Text(text = model.title, color = MaterialTheme.colors.text, style = TitleStyle)
    }
}

/**
 * Overlay that confirms a request was sent: a check icon over a caption, both centred. It fills
 * its parent so it can cover a ReviewItem card completely.
 */
@Composable
fun RequestSentMessage() {
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally).size(24.dp),
            tint = MaterialTheme.colors.textSecondary
        )
        HeightSpacer(4.dp)
        Text(
            text = stringResource(R.string.request_sent_text),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.textSecondary,
            style = CaptionStyle
        )
    }
}

/**
 * Full-width row whose only content is a "view all" button pinned to the end edge. It calls the
 * item's onViewAllClicked.
 */
@Composable
fun ViewAllButton(item: ReviewListItem.ViewAllAvailableForPromptItem, modifier: Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        IconTextButton(
            text = stringResource(R.string.view_all),
            onClick = item.onViewAllClicked,
            modifier = Modifier.align(Alignment.CenterEnd),
            trailingIcon = painterResource(id = R.drawable.ic_chevron_right)
        )
    }
}

/**
 * Shows the item's message centred inside a rounded surface box. Unlike the other cards, this box
 * has no border.
 */
@Composable
fun ItemTitle(item: ReviewListItem.EmptyItem, modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Text(
            text = item.message,
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = CaptionStyle
        )
    }
}

/** A placeholder's shimmer while its content loads. */
@Composable
private fun Modifier.shimmer(): Modifier = placeholder(
    visible = true,
    color = MaterialTheme.colors.borderSubtle,
    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.shimmerHighlight)
)

/** Opens what a navigation event of the reviews asks for: all review prompts, or a reservation's reviews. */
private fun handleEvent(
    event: ReviewPromptsViewModel.ReviewsNavigationEvent,
    appCoordinator: Navigator,
    context: Context,
    logger: Logger,
    activity: android.app.Activity?,
    tabCoordinator: TabSelector
) {
    // Builds a new PromptEventHandler for each event and calls it with the event straight away.
    PromptEventHandler(appCoordinator, context, logger)(event)
}

/*
 * Hosts the conversation home screen. It builds the screen's view model from the route data and
 * helpers, owns one modal sheet state shared by two kinds of bottom sheet, and turns the view
 * model's one-off events into navigation, toasts, sheets and activity launches. The destination
 * composable creates the view model, the sheet state and the show and dismiss callbacks, then
 * hands them to the event observers and to the content composable. The content is drawn only once
 * the tab state LiveData has a value. Tab selection flows both ways: pager swipes are pushed to
 * the view model, while changes to the visible tabs and pending tab-switch actions move the pager,
 * and switchTab then clears the pending action.
 */
package com.gardarel.chat.conversation.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.gardarel.appresources.material3.helpers.LocalComponentActivity
import com.gardarel.appresources.material3.helpers.OnResumeEffect
import com.gardarel.chat.conversation.ConversationRoute
import com.gardarel.chat.conversation.ConversationScreenHost
import com.gardarel.chat.conversation.MgmtLendingAction
import com.gardarel.chat.conversation.bookingdetail.BookingDetail
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.BookingBottomSheetMode
import com.gardarel.chat.conversation.home.bookingsection.BookingSectionState
import com.gardarel.chat.conversation.home.helpers.AppLifecycleObserver
import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper
import com.gardarel.neighborutils.navigateToDestination
import com.gardarel.neighborutils.reviews.ReviewPromptData
import com.gardarel.neighborutils.reviews.ReviewPromptSheet
import com.gardarel.neighborutils.stripe.StripeHelper
import com.gardarel.repositories.PlayStoreReviewHelper
import com.gardarel.utils.MutableBufferedEventFlow
import com.gardarel.utils.ObserveBufferedEvents
import coordinator.AppCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import com.gardarel.appresources.material3.helpers.AppTheme

/**
 * The opt-in covers the experimental Material 3 modal sheet API used for sheetState below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun ConversationHomeScreenDestination(
    destinationKeyData: ConversationRoute.DestinationKeyData,
    intent: Intent,
    navController: NavHostController,
    appLifecycleObserver: AppLifecycleObserver,
    appCoordinator: AppCoordinator,
    stripeHelper: StripeHelper,
    logger: Logger,
    mgmtLendingAction: MgmtLendingAction,
    networkOperationHelper: NetworkOperationHelper,
    playStoreReviewHelper: PlayStoreReviewHelper,
    homeCallbacks: ConversationScreenHost.HomeCallbacks
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The cast throws if the provided activity is not a ComponentActivity. The activity is needed
    // for back dispatch, fragment-style sheets and the coordinator calls that take an activity.
    val activity = LocalComponentActivity.current as ComponentActivity
    // Created once here and passed to both the event observers and the content, so both see the
    // same scroll position.
    val lazyListState = rememberLazyListState()
    // Uses an assisted Hilt factory. The creationCallback runs only when the view model is first
    // created for the current store owner, so later recompositions with different arguments reuse
    // the existing instance.
    val viewModel = hiltViewModel<ConversationHomeViewModel, ConversationHomeViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(
                destinationKeyData,
                appLifecycleObserver,
                mgmtLendingAction,
                networkOperationHelper
            )
        }
    )

    // Forwards each resume to the view model through the shared OnResumeEffect helper.
    OnResumeEffect { viewModel.onResume() }

    // With skipPartiallyExpanded, show() goes straight to fully expanded with no half-height stop.
    // This single state backs both the action sheet and the booking-detail sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Tied to this composition, so sheet animations and jobs launched from the callbacks are
    // cancelled when the destination leaves composition.
    val scope = rememberCoroutineScope()

    // Held with remember rather than rememberSaveable, so the mode returns to Hidden when the
    // activity is recreated.
    val (bottomSheetMode, setBottomSheetMode) =
        remember { mutableStateOf<BottomSheetAction>(BottomSheetAction.Hidden) }

    // The mode is set before the animation starts, so the content for the new action is already in
    // place when show() runs. Passing Hidden animates the sheet closed instead. The Job is
    // returned to callers.
    val showBottomSheet: (BottomSheetAction) -> Job = { bottomSheetAction ->
        scope.launch {
            setBottomSheetMode(bottomSheetAction)
            if (bottomSheetAction is BottomSheetAction.Hidden) sheetState.hide() else sheetState.show()
        }
    }

    // A second mode for booking-detail sheets that drives the same sheetState, independently of
    // bottomSheetMode.
    val (bookingBottomSheetMode, setBookingBottomSheetMode) =
        remember { mutableStateOf<BookingBottomSheetMode>(BookingBottomSheetMode.Closed) }

    // The hide animation runs first, and both modes are cleared only in invokeOnCompletion. This
    // keeps the sheet content on screen while it slides away. invokeOnCompletion also fires if the
    // hide is cancelled, so the modes are reset either way.
    val onDismissBottomSheet: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            setBottomSheetMode(BottomSheetAction.Hidden)
            setBookingBottomSheetMode(BookingBottomSheetMode.Closed)
        }
    }

    // Mirrors showBottomSheet for booking modes. It leaves bottomSheetMode untouched, so an
    // earlier action mode stays set while a booking sheet is shown.
    val showBookingDetailBottomSheet: (BookingBottomSheetMode) -> Job = { mode ->
        scope.launch {
            setBookingBottomSheetMode(mode)
            if (mode is BookingBottomSheetMode.Closed) sheetState.hide() else sheetState.show()
        }
    }

    // Same flow as onDismissBottomSheet with the resets in the opposite order. Either way, both
    // modes end up cleared.
    val onDismissBookingDetailBottomSheet: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            setBookingBottomSheetMode(BookingBottomSheetMode.Closed)
            setBottomSheetMode(BottomSheetAction.Hidden)
        }
    }

    // Registered during composition, as Activity Result launchers must be before they can be
    // launched.
    val photoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
    }

    // Payment result observation is tied to this destination's time in composition.
    ObserveStripeEvents(
        viewModel = viewModel,
        stripeHelper = stripeHelper,
        scope = scope
    )

    // Both show helpers are passed in, because events may open either kind of sheet.
    ObserveScreenEvents(
        lifecycleOwner = lifecycleOwner,
        viewModel = viewModel,
        appCoordinator = appCoordinator,
        navController = navController,
        logger = logger,
        context = context,
        activity = activity,
        scope = scope,
        lazyListState = lazyListState,
        pickVisualMedia = photoLauncher,
        playStoreReviewHelper = playStoreReviewHelper,
        showBottomSheet = showBottomSheet,
        showBookingDetailBottomSheet = showBookingDetailBottomSheet,
        stripeHelper = stripeHelper
    )

    // observeAsState yields null until the LiveData emits, so nothing below is composed before the
    // first tab state arrives.
    val screenState by viewModel.tabState.observeAsState()
    screenState?.let { tabState ->
        val pagerState = rememberPagerState(pageCount = {
            tabState.visibleTabs?.size ?: 0
        })
        // A null list gives zero pages in the pager's pageCount lambda.
        val visibleTabs: List<ConversationHomeViewModel.TabState.TabItem>? = tabState.visibleTabs
        // Keyed on the list, so whenever the visible tabs change by equality, the pager jumps
        // without animation to the page that activeTabPage reports. This keeps the pager aligned
        // after tabs appear or disappear.
        LaunchedEffect(visibleTabs) {
            pagerState.scrollToPage(tabState.activeTabPage())
        }

        // Reading currentPage here recomposes this block after every swipe, which restarts the
        // effect below.
        val selectedTabPage = pagerState.currentPage
        val tabs = visibleTabs ?: emptyList()

        // Pushes user swipes to the view model. The indices check skips page numbers left over
        // while the tab list shrinks. The equality check avoids a redundant update: with tabs for
        // X and Y and page 1, the view model is told Y only if activeTab is not already Y.
        LaunchedEffect(selectedTabPage, tabs) {
            if (selectedTabPage in tabs.indices) {
                val newTab = tabs[selectedTabPage].associatedTab
                if (tabState.activeTab != newTab) {
                    viewModel.setSelectedTab(newTab)
                }
            }
        }

        // Receives screenState, which is the same object as tabState inside this let block.
        ObservePendingTabSwitch(
            tabState = screenState,
            viewModel = viewModel,
            scope = scope,
            pagerState = pagerState
        )
        AppTheme {
            // The content gets both modes and both dismiss callbacks but only the action-sheet
            // show helper. Booking sheets are opened only from the event observers.
            ConversationHomeScreenContent(
                screenState = screenState,
                pagerState = pagerState,
                lazyListState = lazyListState,
                homeCallbacks = homeCallbacks,
                viewModel = viewModel,
                showBottomSheet = showBottomSheet,
                bottomSheetMode = bottomSheetMode,
                scope = scope,
                onDismissBottomSheet = onDismissBottomSheet,
                sheetState = sheetState,
                bookingBottomSheetMode = bookingBottomSheetMode,
                onDismissBookingDetailBottomSheet = onDismissBookingDetailBottomSheet,
                logger = logger
            )
        }
    }
}

/**
 * Gathers the three event sources this screen reacts to: messages-screen events, main UI events
 * and lifecycle events.
 */
@Suppress("CyclomaticComplexMethod")
@Composable fun ObserveScreenEvents(
    lifecycleOwner: LifecycleOwner,
    viewModel: ConversationHomeViewModel,
    appCoordinator: AppCoordinator,
    navController: NavHostController,
    logger: Logger,
    context: Context,
    activity: ComponentActivity,
    scope: CoroutineScope,
    lazyListState: LazyListState,
    pickVisualMedia: ManagedActivityResultLauncher<Intent, ActivityResult>,
    playStoreReviewHelper: PlayStoreReviewHelper,
    showBottomSheet: (BottomSheetAction) -> Job,
    showBookingDetailBottomSheet: (BookingBottomSheetMode) -> Job,
    stripeHelper: StripeHelper
) {
    // The messages observers receive only the action-sheet helper, so they cannot open
    // booking-detail sheets.
    observeMessagesScreenEvents(
        scope = scope,
        context = context,
        viewModel = viewModel,
        activity = activity,
        appCoordinator = appCoordinator,
        playStoreReviewHelper = playStoreReviewHelper,
        setBottomSheetMode = showBottomSheet
    )
    ObserveMainScreenEventFlow(
        viewModel = viewModel,
        lifecycleOwner = lifecycleOwner,
        appCoordinator = appCoordinator,
        navController = navController,
        context = context,
        activity = activity,
        logger = logger,
        playStoreReviewHelper = playStoreReviewHelper,
        showBottomSheet = showBottomSheet,
        showBookingDetailBottomSheet = showBookingDetailBottomSheet,
        scope = scope
    )
    // Keyed on lifecycleOwner: if the owner changes, the old observer is removed and a new one is
    // added. A newly added observer first receives the catch-up events up to the current state,
    // for example ON_CREATE, ON_START and ON_RESUME when the owner is already resumed. onDispose
    // stops the view model from getting events after this leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            viewModel.onLifecycleEvent(event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable fun ObserveMainScreenEventFlow(
    viewModel: ConversationHomeViewModel,
    lifecycleOwner: LifecycleOwner,
    appCoordinator: AppCoordinator,
    navController: NavHostController,
    context: Context,
    activity: ComponentActivity,
    logger: Logger,
    playStoreReviewHelper: PlayStoreReviewHelper,
    showBottomSheet: (BottomSheetAction) -> Job,
    showBookingDetailBottomSheet: (BookingBottomSheetMode) -> Job,
    scope: CoroutineScope
) {
    val eventFlow: MutableBufferedEventFlow<ConversationHomeViewModel.UiEvent> = viewModel.uiEvents
    // Each UiEvent maps to one action below. Events whose branches are empty are consumed without
    // effect.
    ObserveBufferedEvents(eventFlow) { event ->
        when (event) {
            is ConversationHomeViewModel.UiEvent.Navigate -> {
                // The same helper handles BookingDetail.Navigate below, so both routes resolve
                // targets identically.
                navigateToDestination(event.target, activity, appCoordinator)
            }
            is ConversationHomeViewModel.UiEvent.OpenUserProfile -> {
                // Same argument shape as the BookingDetail.OpenUserProfile branch, so both paths
                // open the profile the same way.
                appCoordinator.openUserProfile(
                    activity,
                    event.userId,
                    null,
                    event.conversationId,
                    true
                )
            }

            is ConversationHomeViewModel.UiEvent.ShowSystemToast -> {
                Toast.makeText(context, event.text, Toast.LENGTH_SHORT).show()
            }

            ConversationHomeViewModel.UiEvent.GoBack -> {
                // Going through the dispatcher lets any enabled back callbacks, such as
                // navigation's, handle the press first. The activity's default back behaviour
                // applies only when none handles it.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            is ConversationHomeViewModel.UiEvent.ShowLordeLinDialog -> {
                // The sheet content receives the event's state flow and can follow it while open.
                showBottomSheet(
                    BottomSheetAction.Empty(event.lordeLinStateFlow)
                )
            }
            is ConversationHomeViewModel.UiEvent.ShowLordeLinAckDialog -> {
                // Two separate jobs are launched on the same scope. The Hidden job starts first,
                // so the mode ends as EditInventoryMode, and the later show() call drives the
                // sheet open.
                showBottomSheet(BottomSheetAction.Hidden)
                showBottomSheet(
                    BottomSheetAction.EditInventoryMode(event.actionButtonData)
                )
            }
            is ConversationHomeViewModel.UiEvent.ShowPostApprovalGarreVikSheet -> {
                // The event carries its own view model, which is handed to the sheet content.
                showBottomSheet(
                    BottomSheetAction.SelectionCallbackAction(event.viewModel)
                )
            }
            is ConversationHomeViewModel.UiEvent.ShowReviewPromptForRenter -> {
                // Not routed through the shared sheet state. The sheet shows itself under the tag
                // reviewPromptSheet, the same tag used by the BookingDetail.ShowReviewPrompt
                // branch.
                ReviewPromptSheet(
                    activity,
                    event.reviewPromptData,
                    event.initialRating,
                    event.comment
                ).show(activity, "reviewPromptSheet")
            }
            ConversationHomeViewModel.UiEvent.DismissBottomSheet -> {
                // Unlike onDismissBottomSheet, this clears only bottomSheetMode and leaves the
                // booking mode as it was.
                showBottomSheet(BottomSheetAction.Hidden)
            }
            is ConversationHomeViewModel.UiEvent.WrappedSectionTabEvent -> {
                // Tab events from the booking section are unwrapped here and handled by kind.
                when (val sectionEvent = event.tabEvent) {
                    is BookingSectionState.BookingSectionTabEvent.BookingCardClicked -> {
                        // A null resource path means no navigation happens. This route passes
                        // true, while OpenBookingDetail below passes false for the same key.
                        sectionEvent.bookingGroup.getResourcePath()?.let { resourcePath ->
                            navController.navigate(ConversationRoute.BookingDetailKey(resourcePath, true))
                        }
                    }

                    is BookingSectionState.BookingSectionTabEvent.BookingDetailLoaded -> {
                        val detail = sectionEvent.bookingDetail
                        // Each BookingDetail result maps to one action. Nothing and Ignored are
                        // consumed without effect.
                        when (detail) {
                            BookingDetail.Nothing -> {
                            }

                            is BookingDetail.Navigate -> {
                                navigateToDestination(detail.target, activity, appCoordinator)
                            }

                            is BookingDetail.ErrorEvent -> {
                                Toast.makeText(context, detail.message, Toast.LENGTH_SHORT).show()
                            }

                            is BookingDetail.ShowPayoutBreakdown -> {
                                // Opens the booking-detail sheet with payout data. The
                                // action-sheet mode is left unchanged.
                                showBookingDetailBottomSheet(
                                    BookingBottomSheetMode.PayoutBreakdown(detail.data)
                                )
                            }

                            is BookingDetail.OpenListing -> {
                                appCoordinator.openListing(context, detail.listingId)
                            }

                            is BookingDetail.Ignored -> {
                            }

                            BookingDetail.GoToMessages -> {
                                // Writes the pending action straight to the view model's LiveData.
                                // LiveData.setValue must be called on the main thread.
                                viewModel.pendingActionLiveData.value =
                                    ConversationHomeViewModel.PendingAction.SwitchToMessages
                            }

                            is BookingDetail.OpenReceipt -> {
                                appCoordinator.openReceipt(context, detail.reservationId)
                            }

                            is BookingDetail.Reserve -> {
                                // Same reservation call as the ReserveClicked tab event further
                                // below.
                                appCoordinator.startReservation(activity, detail.bookingGroup, null, null)
                            }

                            is BookingDetail.OpenSpace -> {
                                appCoordinator.openSpace(detail.spaceId, activity)
                            }

                            is BookingDetail.OpenWebPage -> {
                                appCoordinator.openWebView(context, detail.url)
                            }

                            is BookingDetail.ShowDirections -> {
                                appCoordinator.openDirections(context, detail.destination, detail.title)
                            }

                            is BookingDetail.OpenReservations -> {
                                // The reservation ids are converted to a route through the key's
                                // fromReservationIds builder.
                                navController.navigate(
                                    ConversationRoute.ReservationsKey.fromReservationIds(
                                        detail.reservationIds as List<Int>
                                    )
                                )
                            }

                            is BookingDetail.OpenReservation -> {
                                navController.navigate(
                                    ConversationRoute.ReservationKey(detail.reservationId, 2, detail.listingId)
                                )
                            }

                            is BookingDetail.OpenUserProfile -> {
                                appCoordinator.openUserProfile(
                                    activity,
                                    detail.userId,
                                    null,
                                    detail.conversationId,
                                    true
                                )
                            }

                            BookingDetail.OpenHelpCenter -> {
                                appCoordinator.openHelpCenter(activity)
                            }

                            is BookingDetail.ShowBookingChangeConfirmation -> {
                                // The booking sheet mode is closed before the confirmation action
                                // opens. The lambda defers openBookingChange until the
                                // confirmation sheet invokes it.
                                showBookingDetailBottomSheet(BookingBottomSheetMode.Closed)
                                showBottomSheet(
                                    BottomSheetAction.ConfirmBookingChange(
                                        { appCoordinator.openBookingChange(activity, detail) },
                                        detail.reservationId
                                    )
                                )
                            }

                            is BookingDetail.ShowReviewPrompt -> {
                                // Copies the booking detail's fields into ReviewPromptData. Unlike
                                // the renter path above, this path also passes editMode to the
                                // sheet.
                                val data = ReviewPromptData(
                                    reservationId = detail.reservationId,
                                    listingId = detail.listingId,
                                    listingTitle = detail.listingTitle,
                                    otherUserName = detail.otherUserName,
                                    isHost = detail.isHost,
                                    externalReviewUrl = detail.externalReviewUrl,
                                    otherUserId = detail.otherUserId
                                )
                                ReviewPromptSheet(
                                    activity,
                                    data,
                                    detail.initialRating,
                                    detail.comment,
                                    detail.editMode
                                ).show(activity, "reviewPromptSheet")
                            }

                            BookingDetail.OpenNotificationSettings -> {
                                appCoordinator.openNotificationSettings(context)
                            }

                            is BookingDetail.ContactSupport -> {
                                appCoordinator.contactSupport(context, detail.reservationId, detail.subject, detail.body)
                            }

                            is BookingDetail.OpenConversation -> {
                                navController.navigate(ConversationRoute.ConversationKey(detail.conversationId))
                            }

                            is BookingDetail.ShowBookingSelector -> {
                                showBookingDetailBottomSheet(BookingBottomSheetMode.BookingSelector(detail.data))
                            }

                            is BookingDetail.OpenReservationGroup -> {
                                navController.navigate(
                                    ConversationRoute.ReservationGroupKey.fromReservationIds(
                                        detail.reservationIds,
                                        detail.selectedReservationId
                                    )
                                )
                            }

                            is BookingDetail.ShowHostCancel -> {
                                showBookingDetailBottomSheet(BookingBottomSheetMode.HostCancel(detail.data))
                            }

                            is BookingDetail.ShowSolsaVik -> {
                                // Besides its data, the SolsaVik sheet receives the coordinator
                                // and the view model's logger, not this function's logger
                                // parameter.
                                showBookingDetailBottomSheet(
                                    BookingBottomSheetMode.SolsaVik(
                                        detail.declineData,
                                        appCoordinator,
                                        viewModel.logger,
                                        detail.bookingData
                                    )
                                )
                            }

                            is BookingDetail.ShowHostEnd -> {
                                showBookingDetailBottomSheet(BookingBottomSheetMode.HostEnd(detail.data))
                            }

                            is BookingDetail.ShowHostAskForReview -> {
                                showBookingDetailBottomSheet(BookingBottomSheetMode.AskForReview(detail.data))
                            }

                            is BookingDetail.PromptHostReview -> {
                                // Only the reservation id is passed on; whether a dialog appears
                                // is left to the view model.
                                viewModel.promptHostReviewDialogIfNeeded(detail.reservationId)
                            }

                            BookingDetail.PromptInAppStoreReview -> {
                                // This is one of two paths that request a store review; the other
                                // is the top-level PromptInAppStoreReview event.
                                playStoreReviewHelper.requestReview(activity)
                            }

                            is BookingDetail.OpenInvoice -> {
                                appCoordinator.openInvoice(detail.invoiceId, activity)
                            }

                            is BookingDetail.OpenAccessInstructions -> {
                                appCoordinator.openAccessInstructions(activity, detail.listingId, detail.reservationId)
                            }

                            is BookingDetail.ShowAssignedSpotActions -> {
                                showBookingDetailBottomSheet(
                                    BookingBottomSheetMode.AssignedSpotActionSelector(detail.data)
                                )
                            }
                        }
                    }

                    is BookingSectionState.BookingSectionTabEvent.ReserveClicked -> {
                        // Uses the same startReservation call shape as BookingDetail.Reserve.
                        appCoordinator.startReservation(
                            activity,
                            sectionEvent.bookingGroup,
                            null,
                            null
                        )
                    }
                }
            }

            is ConversationHomeViewModel.UiEvent.OpenBookingDetail -> {
                // Passes false as the second key argument, unlike BookingCardClicked above. A null
                // resource path again means no navigation.
                event.bookingGroup.getResourcePath()?.let { resourcePath ->
                    navController.navigate(ConversationRoute.BookingDetailKey(resourcePath, false))
                }
            }

            is ConversationHomeViewModel.UiEvent.ShowReviewAskPromptForHost -> {
                // Uses the same sheet mode as BookingDetail.ShowHostAskForReview, but its data
                // comes from the event.
                showBookingDetailBottomSheet(BookingBottomSheetMode.AskForReview(event.bottomSheetData))
            }

            ConversationHomeViewModel.UiEvent.PromptInAppStoreReview -> {
                playStoreReviewHelper.requestReview(activity)
            }
        }
    }
}

@Composable fun ObservePendingTabSwitch(
    tabState: ConversationHomeViewModel.TabState?,
    viewModel: ConversationHomeViewModel,
    scope: CoroutineScope,
    pagerState: PagerState
) {
    // Rebuilt whenever a new TabState object arrives. Because the derived value reads a plain
    // property, it changes only when it is rebuilt.
    val visibleTabsState = remember(tabState) {
        derivedStateOf { tabState?.visibleTabs }
    }
    val pendingActionState = remember(tabState) {
        derivedStateOf { tabState?.pendingAction }
    }

    // Restarts when either the visible tabs or the pending action change by equality. Only
    // PendingTabSwitch acts here; every other pending action is left for other code.
    LaunchedEffect(visibleTabsState.value, pendingActionState.value) {
        when (val pendingAction = pendingActionState.value) {
            is ConversationHomeViewModel.PendingAction.PendingTabSwitch -> {
                // switchTab launches on the passed composition scope rather than this effect's
                // scope, so a restart of the effect does not cancel an animation already running.
                switchTab(
                    viewModel = viewModel,
                    scope = scope,
                    pagerState = pagerState,
                    targetTab = pendingAction.tabTo
                )
            }

            else -> {
            }
        }
    }
}

@Composable fun ObserveStripeEvents(
    viewModel: ConversationHomeViewModel,
    stripeHelper: StripeHelper,
    scope: CoroutineScope
) {
    // Keyed on Unit, so one collection runs for as long as this composable stays in composition.
    // It is cancelled on dispose, and also when the scope itself is cancelled.
    DisposableEffect(Unit) {
        val job = scope.launch {
            viewModel.observePaymentResults(stripeHelper)
        }
        onDispose {
            job.cancel()
        }
    }
}

@Composable fun observeMessagesScreenEvents(
    scope: CoroutineScope,
    context: Context,
    viewModel: ConversationHomeViewModel,
    activity: ComponentActivity,
    appCoordinator: AppCoordinator,
    playStoreReviewHelper: PlayStoreReviewHelper,
    setBottomSheetMode: (BottomSheetAction) -> Job
) {
    // Lets the user pick up to 8 images or videos. The returned URIs are sent from a coroutine on
    // the composition scope.
    val photoAttachmentPicker =
        rememberLauncherForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(8)
        ) { imageOrVideoUris ->
            scope.launch {
                viewModel.sendMediaAttachments(context, imageOrVideoUris)
            }
        }
    // TakePicture reports only success, not the image URI. The target URI is therefore kept here
    // so the result callback knows what to send. It is held in saved state, so it survives the
    // activity being recreated while the camera is open.
    val cameraUriState = rememberSaveable {
        mutableStateOf<Uri?>(null)
    }
    // Read during composition. The launcher's result callback is refreshed on recomposition, so
    // after launchCamera stores a URI, the callback sees that URI when the result returns.
    val cameraUri = cameraUriState.value
    val takePictureLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success: Boolean ->
            cameraUri?.let { uri ->
                if (success) {
                    // Sends only when the capture succeeded and a URI was stored. A cancelled or
                    // failed capture sends nothing and leaves the stored URI in place.
                    scope.launch {
                        viewModel.sendMediaAttachments(context, listOf(uri))
                    }
                }
            }
        }
    // The view model supplies the target location as a string. It is parsed and saved before
    // launching, so the result callback can find it.
    val launchCamera: (String) -> Unit = { uriString ->
        scope.launch {
            val uri = Uri.parse(uriString)
            cameraUriState.value = uri
            takePictureLauncher.launch(uri)
        }
    }
    // The permission result and the camera starter are both handed to the view model, which
    // decides whether to start the camera.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        viewModel.onCameraPermissionResult(isGranted, launchCamera)
    }

    val clipboardManager = LocalClipboardManager.current

    // Collection runs in the effect's scope through launchIn(this), so it stops when this leaves
    // composition. Only OpenTripDetail is acted on here; other events are ignored.
    LaunchedEffect(Unit) {
        viewModel.messagesScreen.events.onEach { event ->
            when (event) {
                is ConversationEvents.OpenTripDetail -> {
                    // Starts a reservation for the event's trip with the same trailing null
                    // arguments as the booking paths above.
                    appCoordinator.startReservation(
                        activity,
                        event.trip,
                        null,
                        null
                    )
                }

                else -> {
                }
            }
        }.launchIn(this)
    }
}

/**
 * A plain function rather than a composable. It reads the tab state LiveData's current value
 * directly instead of the composed snapshot.
 */
fun switchTab(
    viewModel: ConversationHomeViewModel,
    scope: CoroutineScope,
    pagerState: PagerState,
    targetTab: ConversationHomeViewModel.TabState.ActiveTab
) {
    // With no tab state or no visible tabs the list is empty, so nothing happens and the pending
    // action stays set.
    val visibleTabs: List<ConversationHomeViewModel.TabState.TabItem> =
        viewModel.tabState.value?.visibleTabs ?: emptyList()

    // Acts only when the target tab is visible; otherwise the pending action is left unchanged for
    // a later attempt.
    if (visibleTabs.any { it.associatedTab == targetTab }) {
        val subtabs: List<ConversationHomeViewModel.TabState.ActiveTab> = visibleTabs.map { it.associatedTab }
        scope.launch {
            // Example: with visible tabs associated with X, Y and Z and target Z, the index is 2,
            // so the pager animates to page 2.
            val index = subtabs.indexOf(targetTab)
            if (index >= 0) {
                pagerState.animateScrollToPage(
                    index
                )
                // Cleared only after the animation completes. If the scroll is cancelled,
                // animateScrollToPage throws a cancellation exception, this line is skipped and
                // the pending action remains.
                viewModel.pendingActionLiveData.value =
                    ConversationHomeViewModel.PendingAction.NoPendingAction
            }
        }
    }
}

/*
 * Shows a booking-details screen in Compose. It builds a BookingDetailsViewModel from the
 * destination data, lending action and network helper, and collects its screen state into a
 * scaffold. It routes each one-off ViewModel event to a toast, a navigation call, the
 * AppCoordinator or the bottom sheet. The bottom sheet's content follows a remembered
 * BookingBottomSheetMode, which both the screen and the event handler change through
 * showBottomSheet. It also watches a navigation saved-state key and reloads the ViewModel when a
 * non-null reservation id arrives there.
 */
package com.gardarel.chat.conversation.bookingdetail

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.gardarel.appresources.material3.helpers.AppTheme
import com.gardarel.appresources.material3.helpers.LocalComponentActivity
import com.gardarel.chat.conversation.ConversationDestination
import com.gardarel.chat.conversation.LendingAction
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.BookingBottomSheetMode
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.BookingDetailsBottomSheet
import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.reviews.ReviewPromptData
import com.gardarel.neighborutils.reviews.ReviewPromptSheet
import com.gardarel.neighborutils.stripe.StripeHelper
import com.gardarel.repositories.PlayStoreReviewHelper
import com.gardarel.utils.CollectEventsEffect
import coordinator.AppCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import scaffold.AppScaffold

/**
 * Composes the whole screen and wires the ViewModel's state and events to the UI, and it holds the
 * bottom-sheet mode that the event handler and the sheet's dismiss callback both change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookingDetailScreenDestination(
    destinationKeyData: ConversationDestination.BookingDetailsKeyData,
    lendingAction: LendingAction,
    navController: NavHostController,
    appCoordinator: AppCoordinator,
    playStoreReviewHelper: PlayStoreReviewHelper,
    stripeHelper: StripeHelper,
    logger: Logger,
    networkOperationHelper: NetworkOperationHelper,
    onBackPressed: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // LocalContext already yields a Context, so this cast never changes the value; the Toast and
    // coordinator calls use it.
    val context = LocalContext.current as Context
    // The provided value must be a ComponentActivity; any other type makes this cast throw when
    // the screen is composed.
    val activity = LocalComponentActivity.current as ComponentActivity

    // Hilt builds the ViewModel through its assisted factory, passing the destination key data,
    // lending action and network helper to factory.create in that order, so it must match the
    // factory's parameter list.
    val viewModel = hiltViewModel<BookingDetailsViewModel, BookingDetailsViewModel.BookingDetailsViewModelAssistedFactory>(
        creationCallback = { factory ->
            factory.create(
                destinationKeyData,
                lendingAction,
                networkOperationHelper
            )
        }
    )

    // The Unit key makes this effect start once, so the detach below runs only when the screen
    // leaves composition, not on each recomposition.
    DisposableEffect(Unit) {
        onDispose {
            // Passes the same viewModelHelper() instance the rest of the screen uses to
            // stripeHelper.detachIntegrationOwner.
            stripeHelper.detachIntegrationOwner(viewModel.viewModelHelper())
        }
    }

    val modalBottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // The mode is remembered across recompositions, and Closed is both the start value and the
    // value the dismiss path restores.
    val (bookingBottomSheetMode, setBookingBottomSheetMode) = remember {
        mutableStateOf<BookingBottomSheetMode>(BookingBottomSheetMode.Closed)
    }

    /**
     * Shows the booking details modal bottom sheet
     */
    val showBottomSheet: (BookingBottomSheetMode) -> Job = { mode ->
        setBookingBottomSheetMode(mode)
        coroutineScope.launch {
            // The mode is set before this launch, so the sheet is already being composed with its
            // new content when the suspend call on the sheet state runs.
            modalBottomSheetState.f()
        }
    }

    /**
     * Dismisses booking details modal bottom sheet
     */
    val dismissBottomSheet: () -> Unit = {
        coroutineScope.launch {
            // The mode is reset to Closed only after this call returns inside the coroutine, so
            // the sheet stays composed until then.
            modalBottomSheetState.c()
            setBookingBottomSheetMode(BookingBottomSheetMode.Closed)
        }
    }

    // The lambda handed to AppTheme returns the ViewModel's helper for the screen-view callback.
    AppTheme(
        screenViewEventCalled = {
            viewModel.viewModelHelper()
        }
    )

    // Keyed on the lifecycle owner, so the saved-state observation starts again if the owner
    // changes. Its collection runs in coroutineScope, not in this effect, which is why onDispose
    // is empty.
    DisposableEffect(lifecycleOwner) {
        observeNavigationSavedStateHandle(coroutineScope, navController, viewModel)

        onDispose {}
    }

    ObserveScreenEvents(
        coroutineScope,
        context,
        viewModel,
        activity,
        appCoordinator,
        logger,
        navController,
        playStoreReviewHelper,
        showBottomSheet,
        onBackPressed
    )

    // collectAsState recomposes the scaffold each time the helper's screenState emits.
    val screenStateState = viewModel.viewModelHelper().screenState.collectAsState()
    AppScaffold {
        ScreenRowHelper(
            screenState = screenStateState.value,
            modifier = Modifier,
            onEvent = { logger },
            actionHandler = viewModel.viewModelHelper().actionHandler
        )
        // The sheet is composed only while a mode other than Closed is set, so dismissBottomSheet
        // removes it by resetting the mode.
        if (bookingBottomSheetMode != BookingBottomSheetMode.Closed) {
            BookingDetailsBottomSheet(
                coroutineScope = coroutineScope,
                onDismissRequest = dismissBottomSheet,
                onEvent = { logger },
                sheetState = modalBottomSheetState,
                bookingBottomSheetMode = bookingBottomSheetMode
            )
        }
    }
}

/**
 * Handles the events emitted by the shared ViewModel
 */
@Composable
private fun ObserveScreenEvents(
    coroutineScope: CoroutineScope,
    context: Context,
    viewModel: BookingDetailsViewModel,
    activity: ComponentActivity,
    appCoordinator: AppCoordinator,
    neighborLogger: Logger,
    navController: NavHostController,
    playStoreReviewHelper: PlayStoreReviewHelper,
    showBottomSheet: (BookingBottomSheetMode) -> Job,
    onBackPressed: () -> Unit,
) {
    // events is the stream of one-off events from the ViewModel helper, and each one goes through
    // eventHandler below.
    val events = viewModel.viewModelHelper().events

    val eventHandler: suspend (BookingDetailsEvent) -> Unit = {
        when (it) {
            // Asks for the same reload, with null and true, that the saved-state observer issues
            // when a reservation id arrives.
            BookingDetailsEvent.ReloadRequested -> viewModel.viewModelHelper().reload(null, true)
            is BookingDetailsEvent.ErrorUtilsEvent -> {
                ErrorUtils.handle(it.value, activity, appCoordinator)
            }

            is BookingDetailsEvent.ErrorEvent -> {
                Toast.makeText(
                    context,
                    it.value,
                    Toast.LENGTH_SHORT
                ).show()
            }

            is BookingDetailsEvent.PayoutBreakdownEvent -> {
                // PayoutBreakdown, SelectBookingEvent, CancelReservationEvent, DeclineEvent,
                // EndReservationEvent, AskForReviewEvent and AssignedSpotEvent all go through
                // showBottomSheet, which sets the mode and starts the sheet coroutine.
                showBottomSheet(BookingBottomSheetMode.PayoutBreakdown(it.value))
            }

            is BookingDetailsEvent.NavigateEvent -> {
                appCoordinator.showLink(context, it.value)
            }

            is BookingDetailsEvent.OpenUrlEvent -> {
                appCoordinator.openLinkWithFallback(
                    context,
                    it.value
                )
            }

            // NoOpEvent is matched on purpose and does nothing.
            BookingDetailsEvent.NoOpEvent -> {}

            is BookingDetailsEvent.ShowEvent -> {
                appCoordinator.showMessage(context, it.value)
            }

            is BookingDetailsEvent.ShowRelatedEvent -> {
                // Only the activity and the event value go to openChatScreen; both trailing
                // arguments are null.
                appCoordinator.openChatScreen(
                    activity,
                    it.value,
                    null,
                    null
                )
            }

            is BookingDetailsEvent.ShowLinkEvent -> {
                appCoordinator.openListingScreen(it.value, activity)
            }

            is BookingDetailsEvent.ShowDialogEvent -> {
                appCoordinator.showDialog(
                    context,
                    it.value
                )
            }

            is BookingDetailsEvent.ShowPairEvent -> {
                appCoordinator.openEditPrice(context, it.key, it.value)
            }

            is BookingDetailsEvent.NavigateToReservations -> {
                navController.navigate(
                    ConversationDestination.ReservationsKeyData.fromReservationIds(it.reservationIds)
                )
            }

            is BookingDetailsEvent.NavigateToBookingDetails -> {
                // The reservation id and action come from the event, and the literal 2 is passed
                // unchanged to ReservationDetails.
                navController.navigate(ConversationDestination.ReservationDetails(it.reservationId, 2, it.action))
            }

            is BookingDetailsEvent.ShowReservationEvent -> {
                appCoordinator.openReviewPrompt(activity, it.value, null, it.reservationId, false)
            }

            BookingDetailsEvent.ShowDeclinedMessage -> {
                appCoordinator.openDeclineSheet(activity)
            }

            is BookingDetailsEvent.EditListingPrice -> {
                // If any step of the safe-call chain is null, the call is skipped silently.
                // Otherwise the listing id is passed under the key "postDeclineEditPricePrompt".
                navController.b()?.a()
                    ?.e(it.listingId, "postDeclineEditPricePrompt")
            }

            is BookingDetailsEvent.ReservationSelected -> {
                // Same chain as EditListingPrice, but it passes the event value under
                // "postHostEndReviewPrompt".
                navController.b()?.a()
                    ?.e(it.value, "postHostEndReviewPrompt")
            }

            is BookingDetailsEvent.ReviewPromptEvent -> {
                // The sheet is built from the event's fields, with
                // shouldAutoSubmitHostedReviewForListing mapped to submitReviewForListing, and
                // shown with the tag "reviewPromptSheet".
                ReviewPromptSheet(
                    activity,
                    ReviewPromptData(
                        guestId = it.guestId,
                        listingId = it.listingId,
                        title = it.title,
                        message = it.message,
                        submitReviewForListing =
                            it.shouldAutoSubmitHostedReviewForListing,
                        externalReviewLink = it.externalReviewLink,
                        preSelectedRating = it.preSelectedRating
                    ),
                    it.reservationId,
                    it.reviewResourceType,
                    it.postMessage
                ).show(activity, "reviewPromptSheet")
            }

            BookingDetailsEvent.CloseEvent -> {
                appCoordinator.closeFlow(context)
            }

            is BookingDetailsEvent.ItemsUpdatedEvent -> {
                appCoordinator.openReceipt(context, it.item1, it.item2, it.item3)
            }

            is BookingDetailsEvent.NavigateToDestination -> {
                navController.navigate(ConversationDestination.ConversationKeyData(it.value))
            }

            is BookingDetailsEvent.SelectBookingEvent -> {
                showBottomSheet(BookingBottomSheetMode.BookingSelector(it.value))
            }

            is BookingDetailsEvent.NavigateToRenterOffboarding -> {
                navController.navigate(
                    ConversationDestination.RenterOffboardingKeyData.fromReservationIds(
                        it.reservationIds,
                        it.listingId
                    )
                )
            }

            is BookingDetailsEvent.CancelReservationEvent -> {
                showBottomSheet(BookingBottomSheetMode.HostCancel(it.data))
            }

            is BookingDetailsEvent.DeclineEvent -> {
                // Unlike the other sheet modes, SolsaVik also gets the coordinator, the logger and
                // the event's reservation id.
                showBottomSheet(
                    BookingBottomSheetMode.SolsaVik(it.data, appCoordinator, neighborLogger, it.reservationId)
                )
            }

            is BookingDetailsEvent.EndReservationEvent -> {
                showBottomSheet(BookingBottomSheetMode.HostEnd(it.data))
            }

            is BookingDetailsEvent.AskForReviewEvent -> {
                showBottomSheet(BookingBottomSheetMode.HostAskForReview(it.data))
            }

            is BookingDetailsEvent.PlayStoreReviewEvent -> {
                playStoreReviewHelper.launchReviewFlow(activity = activity)
            }

            is BookingDetailsEvent.ShowHostEvent -> {
                appCoordinator.openHostSheet(it.listingId, activity)
            }

            is BookingDetailsEvent.ShowNamedEvent -> appCoordinator.openNamedScreen(activity, it.screen, it.extra)

            is BookingDetailsEvent.AssignedSpotEvent -> showBottomSheet(BookingBottomSheetMode.AssignedSpot(it.bookingId))
        }
    }

    // Hands the event stream and the handler to CollectEventsEffect, so each event goes through
    // the when above.
    CollectEventsEffect(events, eventHandler)
}

/**
 * Watches the "postRenterEndReviewPrompt" entry and reloads the ViewModel whenever a non-null
 * reservation id is stored there.
 */
private fun observeNavigationSavedStateHandle(
    coroutineScope: CoroutineScope,
    navHostController: NavHostController,
    viewModel: BookingDetailsViewModel,
) {
    // If any step of the chain is null, the function returns without observing anything. The flow
    // starts at null, so no reload happens until another screen stores an id.
    val reservationIdFlow = navHostController.b.h()
        ?.a()
        ?.getStateFlow<Int?>("postRenterEndReviewPrompt", null)
        ?: return
    // The collection is launched in the caller's remembered scope, so it stops when that scope is
    // cancelled as the composable leaves.
    reservationIdFlow
        .onEach { reservationId ->
            if (reservationId != null) {
                // Consume the result so it is handled only once
                navHostController.b.h()?.a()?.d<Int>("postRenterEndReviewPrompt")
                // The reload comes after the key is removed and uses the same arguments as the
                // ReloadRequested event.
                viewModel.viewModelHelper().reload(null, true)
            }
        }
        .launchIn(coroutineScope)
}

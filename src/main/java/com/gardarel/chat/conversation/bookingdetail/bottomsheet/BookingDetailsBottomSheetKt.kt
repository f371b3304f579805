/*
 * Shows one modal bottom sheet whose content depends on the BookingBottomSheetMode passed in. Most
 * modes build a Hilt view model through its assisted factory, handing it the mode object itself.
 * The sheet then renders that view model's screen state and collects its event flow so that
 * certain events close the sheet. Every close path shown here goes through dismissBottomSheet:
 * child callbacks, view-model events, and the sheet's own dismiss request, which launches it in
 * coroutineScope. The Closed mode renders empty content.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet

import analytics.DetailScreenType
import android.widget.Toast
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.gardarel.appresources.material3.helpers.OnScreenShown
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.bookingselector.BookingSelectorBottomSheet
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.bookingselector.BookingSelectorBottomSheetViewModel
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.assignedspotactionselector.AssignedSpotActionSelectorSheet
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.assignedspotactionselector.AssignedSpotActionSelectorSheetViewModel
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.cancel.HostCancelApprovedResBottomSheet
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.cancel.HostCancelApprovedResBottomSheetViewModel
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline.DeclineReservationRequestSheet
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.end.HostEndActiveResBottomSheet
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.end.HostEndActiveResBottomSheetViewModel
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.payoutbreakdown.HostPayoutBreakdownBottomSheetViewModel
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.payoutbreakdown.PayoutBreakdownBottomSheet
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.requestreview.HostAskForReviewBottomSheet
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.requestreview.HostAskForReviewBottomSheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import theme.AppColors

/**
 * Callers own the sheet state and decide when the sheet is visible; this function only fills it.
 * The coroutineScope is used solely for the dismiss request. logScreenView is invoked here for two
 * host modes and is also passed on to the end-reservation sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookingDetailsBottomSheet(
    coroutineScope: CoroutineScope,
    dismissBottomSheet: () -> Job,
    logScreenView: (DetailScreenType) -> Unit,
    modalBottomSheetState: SheetState,
    bookingDetailsBottomSheetMode: BookingBottomSheetMode
) {
    // Read during composition because LocalContext can't be read from the event-collecting
    // coroutines that show toasts below.
    val context = LocalContext.current
    // The status bar inset padding keeps the sheet's top below the status bar. The scrim is the
    // theme scrim color at half alpha.
    ModalBottomSheet(
        modifier = Modifier.padding(WindowInsets.statusBars.asPaddingValues()),
        sheetState = modalBottomSheetState,
        scrimColor = AppColors.scrim.copy(alpha = 0.5f),
        onDismissRequest = { coroutineScope.launch { dismissBottomSheet() } }
    ) {
        // Binding the mode to a local val lets each branch smart-cast it. The branch can then read
        // subtype fields or pass the typed object to its factory.
        when (val bookingDetailsBottomSheet = bookingDetailsBottomSheetMode) {
            is BookingBottomSheetMode.Closed -> {
                // do nothing to make blank screen
            }

            is BookingBottomSheetMode.DeclineRequest -> {
                // This mode uses no view model at this level. Its fields go straight to the sheet,
                // which closes itself through dismissRequestSheet.
                DeclineReservationRequestSheet(
                    bookingDetailsBottomSheet.helperFactory,
                    bookingDetailsBottomSheet.reservation,
                    bookingDetailsBottomSheet.reservationId,
                    bookingDetailsBottomSheet.source,
                    dismissRequestSheet = { dismissBottomSheet() }
                )
            }

            is BookingBottomSheetMode.BookingSelector -> {
                // The creation callback runs only when the current ViewModelStoreOwner holds no
                // instance of this class under the default key. A later BookingSelector mode
                // therefore gets the existing view model rather than one built from the new mode.
                val viewModel =
                    hiltViewModel<BookingSelectorBottomSheetViewModel, BookingSelectorBottomSheetViewModel.Factory>(
                        creationCallback = { factory -> factory.create(bookingDetailsBottomSheet) }
                    )
                // Each new state emitted by the view model recomposes this branch.
                val screenState by viewModel.screenState.collectAsState()
                // The Unit key starts the collector once when this branch enters composition and
                // cancels it when the branch leaves, for example when the mode changes. Ordinary
                // recompositions don't restart it.
                LaunchedEffect(key1 = Unit) {
                    viewModel.eventFlow.collect {
                        when (it) {
                            is BookingSelectorBottomSheetViewModel.ScreenEvent.GoBack -> dismissBottomSheet()
                            is BookingSelectorBottomSheetViewModel.ScreenEvent.SystemToast -> {
                                // The toast text comes from the event; GoBack events close the
                                // sheet instead.
                                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                BookingSelectorBottomSheet(
                    screenState = screenState,
                    dismissBottomSheet = { dismissBottomSheet() }
                )
            }

            is BookingBottomSheetMode.HostEnd -> {
                // This follows the same pattern as the selector branch, with the view model keyed
                // to this mode's data through its factory.
                val hostEndActiveResBottomSheetViewModel =
                    hiltViewModel<HostEndActiveResBottomSheetViewModel, HostEndActiveResBottomSheetViewModel.Factory>(
                        creationCallback = { factory -> factory.create(bookingDetailsBottomSheet) }
                    )
                val screenState by hostEndActiveResBottomSheetViewModel.screenState.collectAsState()
                LaunchedEffect(key1 = Unit) {
                    // The view model emits on eventsFlow here, while other view models in this
                    // file use events or eventFlow.
                    hostEndActiveResBottomSheetViewModel.eventsFlow.collect {
                        when (it) {
                            // A Dismissed event from the view model closes the sheet, the same as
                            // the child's own dismiss callback.
                            HostEndActiveResBottomSheetViewModel.ViewEvent.Dismissed -> dismissBottomSheet()
                        }
                    }
                }
                // This logs the HostEndActiveRes screen type once the sheet content is shown. The
                // child also receives logScreenView so it can log further screens itself.
                OnScreenShown {
                    logScreenView(DetailScreenType.HostEndActiveRes)
                }
                HostEndActiveResBottomSheet(
                    screenState = screenState,
                    dismissBottomSheet = { dismissBottomSheet() },
                    logScreenView = logScreenView
                )
            }

            is BookingBottomSheetMode.HostCancel -> {
                val hostCancelApprovedResBottomSheetViewModel =
                    hiltViewModel<HostCancelApprovedResBottomSheetViewModel, HostCancelApprovedResBottomSheetViewModel.Factory>(
                        creationCallback = { factory -> factory.create(bookingDetailsBottomSheet) }
                    )
                // Screen state for the cancel-approved-reservation flow, collected the same way as
                // the other modes.
                val screenState by hostCancelApprovedResBottomSheetViewModel.screenState.collectAsState()
                LaunchedEffect(key1 = Unit) {
                    hostCancelApprovedResBottomSheetViewModel.events.collect {
                        when (it) {
                            // GoBack is the only event handled here, and it closes the sheet.
                            HostCancelApprovedResBottomSheetViewModel.NavigationEvent.GoBack -> dismissBottomSheet()
                        }
                    }
                }
                // This logs HostCancelApprovedRes when shown, which mirrors the end-reservation
                // branch.
                OnScreenShown {
                    logScreenView(DetailScreenType.HostCancelApprovedRes)
                }
                HostCancelApprovedResBottomSheet(
                    screenState = screenState,
                    dismissBottomSheet = { dismissBottomSheet() }
                )
            }

            is BookingBottomSheetMode.AskForReview -> {
                val hostAskForReviewBottomSheetViewModel =
                    hiltViewModel<HostAskForReviewBottomSheetViewModel, HostAskForReviewBottomSheetViewModel.Factory>(
                        creationCallback = { factory -> factory.create(bookingDetailsBottomSheet) }
                    )
                val screenState by hostAskForReviewBottomSheetViewModel.screenState.collectAsState()
                LaunchedEffect(key1 = Unit) {
                    hostAskForReviewBottomSheetViewModel.events.collect {
                        when (it) {
                            // After a review request, the view model emits this event and the
                            // sheet closes. This mode logs no screen view here.
                            HostAskForReviewBottomSheetViewModel.ViewModelEvent.ReviewRequestedEvent -> dismissBottomSheet()
                        }
                    }
                }
                HostAskForReviewBottomSheet(
                    screenState = screenState,
                    dismissBottomSheet = { dismissBottomSheet() }
                )
            }

            is BookingBottomSheetMode.Payout -> {
                // The payout breakdown view model is built from the Payout mode through its
                // factory.
                val hostPayoutBreakdownViewModel =
                    hiltViewModel<HostPayoutBreakdownBottomSheetViewModel, HostPayoutBreakdownBottomSheetViewModel.Factory>(
                        creationCallback = { factory -> factory.create(bookingDetailsBottomSheet) }
                    )
                val screenState by hostPayoutBreakdownViewModel.screenState.collectAsState()
                // No event flow is collected for payouts. The sheet closes only through the
                // child's callback or the sheet's own dismiss request.
                PayoutBreakdownBottomSheet(
                    screenState = screenState,
                    dismissBottomSheet = { dismissBottomSheet() }
                )
            }

            is BookingBottomSheetMode.AssignedSpot -> {
                val assignedSpotActionSelectorSheetViewModel =
                    hiltViewModel<AssignedSpotActionSelectorSheetViewModel, AssignedSpotActionSelectorSheetViewModel.Factory>(
                        creationCallback = { factory -> factory.create(bookingDetailsBottomSheet) }
                    )
                // Screen state for the assigned-spot action selector, seeded from the AssignedSpot
                // mode.
                val screenState by assignedSpotActionSelectorSheetViewModel.screenState.collectAsState()
                LaunchedEffect(key1 = Unit) {
                    assignedSpotActionSelectorSheetViewModel.eventFlow.collect {
                        when (it) {
                            // Any completed action closes the sheet. Later handling of that action
                            // is up to the view model.
                            AssignedSpotActionSelectorSheetViewModel.ActionEvent.ActionTaken -> dismissBottomSheet()
                        }
                    }
                }
                // The child gets the same dismiss lambda as every other mode, so a manual close
                // and an ActionTaken event end the same way.
                AssignedSpotActionSelectorSheet(
                    screenState = screenState,
                    dismissBottomSheet = { dismissBottomSheet() }
                )
            }
        }
    }
}

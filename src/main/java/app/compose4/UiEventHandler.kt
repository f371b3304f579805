/*
 * Turns reservation-tab UI actions into side effects: Navigator calls made with the context, a
 * Toast, list scrolls and changes to the shared TabSelector. An instance is itself the callback,
 * so invoke takes one ReservationAction and runs only the first branch that matches, and it
 * ignores any action that no branch matches. Scroll actions launch suspending scrollToItem calls
 * on the given scope, so the list may not have moved yet when invoke returns. The activity is used
 * only to close the current screen.
 */
package app.compose4

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.listing.ui.ReservationAction
import app.listing.ui.ReservationListRow
import app.listing.ui.ReservationsTabViewModel
import app.listing.ui.ScreenState
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.navigation4.TabState
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UiEventHandler(
    private val actions: Navigator,
    private val context: Context,
    private val viewModel: ReservationsTabViewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val activity: ComponentActivity,
    private val sheetState: TabSelector,
) : (ReservationAction) -> Unit {
    /**
     * A branch tests with is when the action is a subtype that carries data, and with == for the
     * object actions JumpToTop, LaunchListingCreationFlow and OpenListingsTab.
     */
    override fun invoke(event: ReservationAction) {
        when {
            event is ReservationAction.AddReservationPhotos -> {
                actions.openPhotoViewer(context, event.reservationId)
            }

            event is ReservationAction.ApproveReservation -> {
                actions.openUserProfile(context, event.reservationId)
            }

            event is ReservationAction.DeclineReservation -> {
                actions.openListingPreview(context, event.reservationId)
            }

            event is ReservationAction.EndOrCancelReservation -> {
                actions.openCheckout(context, event.reservationId)
            }

            event is ReservationAction.JumpToLocationHeader -> {
                val state = viewModel.screenState.value
                // Position of the header row for the requested address, or -1 when absent
                val itemIndex = if (state is ScreenState.LoadedScreenState) {
                    val indexed = state.screenItems
                    val address = event.locationAddress
                    // Only the first header row with an equal address matches. For example, rows
                    // [header A, reservation, header B] with address B give index 2.
                    indexed.indexOfFirst { row ->
                        row is ReservationListRow.AddressHeaderRow && row.address == address
                    }
                } else {
                    -1
                }

                // No scroll happens when the screen is not loaded or when no header matched.
                if (itemIndex != -1) {
                    // scrollToItem suspends, so it runs on the scope and invoke does not wait for
                    // it.
                    scope.launch {
                        ScrollToIndexCoroutine(listState, itemIndex)
                    }
                }
            }

            event == ReservationAction.JumpToTop -> {
                scope.launch { ScrollToTopCoroutine(listState) }
            }

            event == ReservationAction.LaunchListingCreationFlow -> {
                actions.closeCurrentScreen(activity)
            }

            event is ReservationAction.OpenChat -> {
                val target = event.conversationDeps
                // Arguments go by position: conversation id, correspondent user id, a null fourth
                // argument, then the prefilled message, the listings and the auto-send flag.
                actions.openListingEditor(
                    context,
                    target.conversationId,
                    target.correspondentUserId,
                    null,
                    target.prepopulatedMessage,
                    target.prepopulatedListings,
                    target.automaticallySend,
                )
            }

            event == ReservationAction.OpenListingsTab -> {
                sheetState.selectionMade = true
                sheetState.tabData.value = TabState.CalendarTab.INSTANCE
            }

            event is ReservationAction.ToastMessage -> {
                // The value 0 equals Toast.LENGTH_SHORT, the short display duration.
                Toast.makeText(context, event.message, 0).show()
            }

            event is ReservationAction.ViewReservationDetails -> {
                actions.openListingById(context, event.reservationId)
            }

            event is ReservationAction.ViewReservationPayments -> {
                actions.openReviews(context, event.reservationId)
            }
        }
    }
}

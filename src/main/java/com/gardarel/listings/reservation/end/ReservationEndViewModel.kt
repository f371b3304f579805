/*
 * Backs a screen where the host says whether a renter's items are still in the space before ending
 * a reservation. Each time the selected reason changes, the whole ScreenState is rebuilt,
 * including click and button callbacks that write back into the view model. The action button
 * either asks the repository to end hosting or sends the host to the eviction page. One-time
 * navigation goes out through `events`, while everything the screen draws comes from
 * `screenState`.
 */
package com.gardarel.listings.reservation.end

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.ErrorResource
import app.review.Success
import com.gardarel.js.R
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class ReservationEndViewModel(private val resources: Resources,
                              private val reservationRepository: ReservationRepository,
                              private val reservation: Reservation) : ViewModel() {

  /**
   * Stays null until an option is tapped, and each option's clickAction sets it. Because it is a
   * source of screenState, every change runs populateState again.
   */
  private val selectedReason = MutableLiveData<EndReason>()
  val events = SingleLiveEvent<ScreenAction>()
  val screenState = MediatorLiveData<ScreenState>()

  init {
    screenState.addSource(selectedReason, { populateState() })
    // Called directly so screenState holds a first state before any selection, with no option
    // selected and the button disabled.
    populateState()
  }


  private fun populateState() {
    val questionTitle = resources.getString(R.string.are_their_items_still_stored_more)
    val options = ArrayList<SelectionOption>()
    // Snapshot used only for the isSelected flags; the button callback below reads selectedReason
    // again when it runs.
    val currentSelectedReason = selectedReason.value

    options.add(SelectionOption(resources.getString(R.string.no_they_never_moved_in),
                                EndReason.NeverMovedIn,
                                currentSelectedReason == EndReason.NeverMovedIn
                               ) { selectedReason.value = EndReason.NeverMovedIn })

    options.add(SelectionOption(resources.getString(R.string.no_they_already_moved_out),
                                EndReason.AlreadyMovedOut,
                                currentSelectedReason == EndReason.AlreadyMovedOut
                               ) { selectedReason.value = EndReason.AlreadyMovedOut })

    options.add(SelectionOption(resources.getString(R.string.yes_their_items_are_still_in),
                                EndReason.RenterStillInSpace,
                                currentSelectedReason == EndReason.RenterStillInSpace
                               ) { selectedReason.value = EndReason.RenterStillInSpace })

    // Only RenterStillInSpace gets the "continue" text. Both ending reasons and the null,
    // nothing-selected case get the end-reservation text.
    val ctaButtonText = if (selectedReason.value == EndReason.RenterStillInSpace) resources.getString(R.string.continue_string)
                        else resources.getString(R.string.end_reservation)
    // Payout info shows only for AlreadyMovedOut or NeverMovedIn. It stays hidden when nothing is
    // selected.
    val showFinalPayoutInfo = selectedReason.value != null && selectedReason.value != EndReason.RenterStillInSpace

    // Ending the stay goes through the repository; a renter still in the space leads to the eviction page instead.
    val ctaButtonAction: () -> Unit = {
      val reason = selectedReason.value
      if (reason != null) {
        if (reason == EndReason.AlreadyMovedOut || reason == EndReason.NeverMovedIn) {
          // Shows loading and disables the button before the request so a second tap cannot start
          // another call. Nothing changes if no state exists yet.
          screenState.value?.let { screenState.value = it.copy(showLoading = true, ctaButtonEnabled = false) }
          viewModelScope.launch {
            // The reason is read again inside the coroutine, and the key sent to the repository
            // comes from this read.
            val currentReason = selectedReason.value ?: return@launch
            val response = reservationRepository.endHosting(reservationId = reservation.id,
                                                            reason = currentReason.key,
                                                            details = "")
            // On success loading is hidden but the button stays disabled, since the parent is told
            // to close with the returned reservation and the reason.
            if (response is Success) {
              screenState.value?.let { screenState.value = it.copy(showLoading = false) }
              events.value = ScreenAction.NotifyParentAndClose(response.data, currentReason)
            } else if (response is ErrorResource) {
              // On error the button is enabled again if a reason is still selected, and the
              // message is attached so the screen can show a dialog.
              screenState.value?.let {
                screenState.value = it.copy(showLoading = false, ctaButtonEnabled = selectedReason.value != null,
                                            errorDialog = ErrorDialog(response.message))
              }
            }
          }
        } else if (reason == EndReason.RenterStillInSpace) {
          events.value = ScreenAction.GoToEvictionPage(reservation)
        }
      }
    }

    // Loading is carried over from the previous state. For example, if the user taps another
    // option while a request is running, showLoading stays true and ctaButtonEnabled comes out
    // false.
    val showLoading = screenState.value?.showLoading ?: false
    val ctaButtonEnabled = selectedReason.value != null && !showLoading
    // Clears only the dialog and keeps the rest of the current state.
    val errorDialogDismiss: () -> Unit = { screenState.value?.let { screenState.value = it.copy(errorDialog = null) } }

    // Each rebuild sets errorDialog to null, so choosing an option also removes a pending error
    // dialog.
    screenState.value = ScreenState(showLoading = showLoading,
                                    questionTitle = questionTitle,
                                    selectionOptions = options,
                                    ctaButtonText = ctaButtonText,
                                    ctaButtonEnabled = ctaButtonEnabled,
                                    showFinalPayoutInfo = showFinalPayoutInfo,
                                    ctaButtonAction = ctaButtonAction,
                                    errorDialog = null,
                                    errorDialogDismiss = errorDialogDismiss)
  }


  /**
   * Immutable snapshot; partial updates use copy, which keeps the callbacks built in
   * populateState.
   */
  data class ScreenState(val showLoading: Boolean,
                         val questionTitle: String,
                         val selectionOptions: List<SelectionOption>,
                         val ctaButtonText: String,
                         val ctaButtonEnabled: Boolean,
                         val showFinalPayoutInfo: Boolean,
                         val ctaButtonAction: () -> Unit,
                         val errorDialog: ErrorDialog?,
                         val errorDialogDismiss: () -> Unit)

  data class SelectionOption(val title: String,
                             val reason: EndReason,
                             val isSelected: Boolean,
                             val clickAction: () -> Unit)

  data class ErrorDialog(val message: String)

  /**
   * key is the string sent as the reason to endHosting.
   */
  sealed class EndReason(val key: String) {
    object AlreadyMovedOut : EndReason("already_moved_out")
    object NeverMovedIn : EndReason("never_moved_in")
    object RenterStillInSpace : EndReason("renter_still_in_space")
  }

  /**
   * Sent through SingleLiveEvent as one-time navigation, unlike the state kept in screenState.
   */
  sealed class ScreenAction {
    data class NotifyParentAndClose(val reservation: Reservation, val selectedReason: EndReason) : ScreenAction()
    data class GoToEvictionPage(val reservation: Reservation) : ScreenAction()
  }
}

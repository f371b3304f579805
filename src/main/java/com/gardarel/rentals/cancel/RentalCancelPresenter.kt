/*
 * Runs a reservation cancellation screen. The view reports the chosen reason and any typed text,
 * and the derived LiveData built in init tell it whether to enable confirmation, show a text box,
 * or show a warning with a helper button. Confirming first posts Loading. It then sends the
 * reason's server value and the comment to the repository and publishes the returned Resource. If
 * no reason is selected, an empty reason string is sent.
 */
package com.gardarel.rentals.cancel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.Reservation
import com.gardarel.rentals.R
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.reservation.ReservationRepository
import kotlinx.coroutines.launch

class RentalCancelPresenter(
        private val reservationRepository: ReservationRepository,
        private val reservation: Reservation,
        private val logger: NeighborLogger
) : ViewModel() {

    /**
     * Fixed display order of the seven reasons offered, matching the seven objects of the sealed
     * class below.
     */
    val allReasons: List<CancelReason> = listOf(
            CancelReason.NoLongerNeed,
            CancelReason.FoundStorageElsewhere,
            CancelReason.SpaceDidntMeetNeeds,
            CancelReason.SpaceNoLongerAvailable,
            CancelReason.HostWasUnresponsive,
            CancelReason.AlternatePaymentMethod,
            CancelReason.Other
    )
    /**
     * Private so that only onReasonSelected writes it, while the mediators below observe it.
     */
    private val selectedReason: MutableLiveData<CancelReason> = MutableLiveData()
    val enteredCustomReason = MutableLiveData<String>()
    val declineResource = MutableLiveData<Resource<Reservation>>()

    val enableConfirmationButton: MediatorLiveData<Boolean>
    val warningTextResId: MediatorLiveData<Int?>
    val warningButtonTextResId: MediatorLiveData<Int?>
    val showCustomTextEntry: MediatorLiveData<Boolean>

    init {
        enableConfirmationButton = MediatorLiveData<Boolean>().apply {
            value = false

            addSource(selectedReason) { reason ->
                value = when {
                    // For reasons needing text, enablement depends on text already entered, so
                    // switching to Other after typing "late" keeps the button enabled. A null
                    // reason falls to the else branch and yields false.
                    requiresTextInput(reason) -> enteredCustomReason.value?.isNotEmpty() == true
                    reason != null -> true
                    else -> reason != null
                }
            }

            // Any text change sets enablement from the text alone: empty text disables the button
            // and non-empty text enables it.
            addSource(enteredCustomReason) { enteredText ->
                value = enteredText.isNotEmpty()
            }
        }

        warningTextResId = MediatorLiveData<Int?>().apply {
            value = null

            // Only AlternatePaymentMethod shows a guide, and any other selection clears it back to
            // null.
            addSource(selectedReason) { reason ->
                value = when (reason) {
                    CancelReason.AlternatePaymentMethod -> R.string.alternatePaymentMethodGuide
                    else -> null
                }
            }
        }

        warningButtonTextResId = MediatorLiveData<Int?>().apply {
            value = null

            // Mirrors warningTextResId, so the helper button label appears and clears together
            // with the guide text.
            addSource(selectedReason) { reason ->
                value = when (reason) {
                    CancelReason.AlternatePaymentMethod -> R.string.alternatePaymentMethodHelperButtonText
                    else -> null
                }
            }
        }

        // Has no initial value, so observers receive nothing until a reason is chosen.
        showCustomTextEntry = MediatorLiveData<Boolean>().apply {
            addSource(selectedReason) { reason ->
                value = requiresTextInput(reason)
            }
        }

    }

    fun onConfirmCancelReservation() {
        // Set synchronously before launching, so the view reflects progress at once.
        declineResource.value = Loading()
        viewModelScope.launch {
            val cancelReason = selectedReason.value?.serverValue ?: ""
            val cancelComment = enteredCustomReason.value ?: ""
            // Runs in viewModelScope on the main dispatcher, so the result replaces Loading there
            // and the call is cancelled if the ViewModel is cleared.
            declineResource.value = reservationRepository.cancelReservation(
                    reservation.id,
                    cancelReason,
                    cancelComment
            )
        }
    }

    fun onReasonSelected(cancelReason: CancelReason) {
        selectedReason.value = cancelReason
    }

    fun customReasonTextChanged(text: String) {
        enteredCustomReason.value = text
    }

    /**
     * Reasons that need a free-text explanation. This drives both showCustomTextEntry and
     * confirmation enablement.
     */
    private fun requiresTextInput(reason: CancelReason?) =
            (reason == CancelReason.Other || reason == CancelReason.SpaceDidntMeetNeeds)

    /**
     * textResId labels the option for the user, and serverValue is the string sent to the
     * repository as the cancellation reason.
     */
    sealed class CancelReason(
            val textResId: Int,
            val serverValue: String
    ) {
        object NoLongerNeed : CancelReason(R.string.no_longer_need_storage, "storage_not_needed")
        object FoundStorageElsewhere : CancelReason(
                R.string.found_storage_elsewhere,
                "found_storage_elsewhere"
        )
        object SpaceDidntMeetNeeds : CancelReason(R.string.space_didnt_meet_needs, "didnt_meet_needs")
        object SpaceNoLongerAvailable : CancelReason(R.string.space_no_longer_available, "space_unavailable")
        object HostWasUnresponsive : CancelReason(R.string.host_unresponsive, "host_unresponsive")
        object AlternatePaymentMethod : CancelReason(
                R.string.agreed_on_alternate_payment_method,
                "alternative_payment_method"
        )

        object Other : CancelReason(R.string.decline_reason_other, "other")
    }
}

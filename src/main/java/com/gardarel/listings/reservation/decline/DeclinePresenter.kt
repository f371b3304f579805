/*
 * Backs a screen where a host declines a reservation and picks a reason. onReasonSelected writes
 * selectedReason, which feeds the MediatorLiveData fields (button state, guide text, helper button
 * text, custom-text visibility) while they are observed, and also sets helperButtonUrl right away.
 * onConfirmDeclineClicked sends the chosen reason's serverValue and the custom text to the
 * repository. It posts Loading and then the result to declineResource, and on success emits the
 * reservation once through notifyParentAboutReservationDeclined.
 */
package com.gardarel.listings.reservation.decline

import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.models.Reservation
import com.gardarel.neighborutils.NeighborURLHelper
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import kotlinx.coroutines.launch

class DeclinePresenter(
    private val reservationRepository: ReservationRepository,
    private val urlHelper: NeighborURLHelper,
    private val reservation: Reservation,
) : ViewModel() {

    val allReasons = listOf(
        DeclineReason.NoLongerAvailable,
        DeclineReason.IncorrectPrice,
        DeclineReason.RenterWantsToLiveInSpace,
        DeclineReason.RenterWantsToWorkInSpace,
        DeclineReason.UnsureAboutPayment,
        DeclineReason.AlternatePaymentMethod,
        DeclineReason.Other,
    )

    val selectedReason = MutableLiveData<DeclineReason>()
    
    val enteredCustomReason = MutableLiveData<String>()

    val declineResource = MutableLiveData<Resource<Reservation>>()

    /**
     * Starts false and becomes true as soon as selectedReason holds any non-null reason.
     */
    val enableConfirmationButton = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(selectedReason) { value = it != null }
    }

    // Guide text for the selected reason, if any (NoLongerAvailable, UnsureAboutPayment, AlternatePaymentMethod)
    val guideTextResId = MediatorLiveData<Int?>().apply {
        value = null
        addSource(selectedReason) {
            value = when (it) {
                DeclineReason.NoLongerAvailable -> R.string.noLongerAvailableGuide
                DeclineReason.UnsureAboutPayment -> R.string.unsureAboutPaymentGuide
                DeclineReason.AlternatePaymentMethod -> R.string.alternatePaymentMethodGuide
                else -> null
            }
        }
    }

    // Helper button text for the selected reason, if any (UnsureAboutPayment, AlternatePaymentMethod)
    val helperButtonTextResId = MediatorLiveData<Int?>().apply {
        value = null
        addSource(selectedReason) {
            value = when (it) {
                DeclineReason.UnsureAboutPayment -> R.string.unsureAboutPaymentHelperButtonText
                DeclineReason.AlternatePaymentMethod -> R.string.alternatePaymentMethodHelperButtonText
                else -> null
            }
        }
    }

    /**
     * A plain field, not LiveData, so views must read it after onReasonSelected returns; it is
     * null for every reason except UnsureAboutPayment and AlternatePaymentMethod.
     */
    var helperButtonUrl: String? = null

    /**
     * Unlike the fields above it has no starting value, so observers receive nothing until a
     * reason is first selected.
     */
    val showCustomText = MediatorLiveData<Boolean>().apply {
        addSource(selectedReason) {
            value = it == DeclineReason.Other
        }
    }

    /** Emits the declined reservation once the decline request succeeds */
    val notifyParentAboutReservationDeclined = LiveEvent<Reservation>()

    fun onConfirmDeclineClicked() {
        declineResource.value = Loading()
        viewModelScope.launch {
            val reason = selectedReason.value
            // With no reason selected, an empty string is sent as the reason.
            val serverReason = reason?.serverValue ?: ""
            // The custom text is sent as details whatever reason is selected, not only for Other.
            val customReason = enteredCustomReason.value ?: ""

            // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared
            // before it returns.
            val resource = reservationRepository.declineReservation(
                reservationId = reservation.id,
                issue = "",
                reason = serverReason,
                details = customReason,
            )

            // The parent event fires before declineResource changes, so the parent hears of the
            // decline before observers of declineResource see the Success.
            if (resource is Success) {
                notifyParentAboutReservationDeclined.value = resource.data!!
            }
            declineResource.value = resource
        }
    }

    fun onReasonSelected(declineReason: DeclineReason) {
        selectedReason.value = declineReason
        // Must run after the assignment above, because refreshHelperUrl reads
        // selectedReason.value, which setValue has already updated.
        refreshHelperUrl()
    }

    private fun refreshHelperUrl() {
        helperButtonUrl = when(selectedReason.value) {
            DeclineReason.UnsureAboutPayment -> urlHelper.getHowPaymentWorkArticleHelpUrl()
            DeclineReason.AlternatePaymentMethod -> urlHelper.getTrustAndSafetyUrl()
            else -> null
        }
    }

    /**
     * The reason someone can select to decline a reservation.
     */
    sealed class DeclineReason(@StringRes val textResId: Int, val serverValue: String) {
        /**
         * textResId is the label shown for the reason, and serverValue is the string passed as the
         * reason to declineReservation.
         */
        object NoLongerAvailable : DeclineReason(R.string.space_no_longer_available, "space_unavailable")

        object IncorrectPrice : DeclineReason(R.string.monthly_price_is_incorrect, "price_concern")

        object RenterWantsToLiveInSpace : DeclineReason(R.string.renter_wants_to_live_in_space, "renter_wants_to_live")

        object RenterWantsToWorkInSpace : DeclineReason(R.string.renter_wants_to_work_in_space, "renter_wants_to_work")

        object UnsureAboutPayment : DeclineReason(R.string.unsure_how_payment_works, "payment_questions")

        object AlternatePaymentMethod : DeclineReason(R.string.agreed_on_alternate_payment_method, "alternative_payment_method")

        object Other : DeclineReason(R.string.decline_reason_other, "other")
    }
}

/*
 * Drives the eviction confirmation screen: it holds the typed reason, enables the confirm button
 * once that reason is non-blank, and sends an eviction request through the repository. The request
 * state goes to Loading, then to the repository's result. On success the returned reservation
 * reaches the parent through one of two one-shot events.
 */
package com.gardarel.listings.reservation.evict

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.models.Reservation
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import kotlinx.coroutines.launch

class EvictionConfirmationPresenter(
    private val reservationRepository: ReservationRepository,
    private val reservation: Reservation
) : ViewModel() {

    val evictionRequestResource = MutableLiveData<Resource<Reservation>>()
    val reasonForEviction = MutableLiveData<String>()
    /**
     * A null canCancel counts as not allowed; it is read once, at construction.
     */
    val cancellationAllowed = reservation.canCancel ?: false

    val notifyParentAboutEvictionRequested = LiveEvent<Reservation>()
    val notifyParentAboutReservationCancelled = LiveEvent<Reservation>()

    // The confirm button is enabled only once a non-blank reason has been entered.
    val enableConfirmButton = MediatorLiveData<Boolean>().apply {
        addSource(reasonForEviction) {
            value = !it.isNullOrBlank()
        }
    }

    fun onConfirmEvictionClicked() {
        evictionRequestResource.value = Loading()
        viewModelScope.launch {
            val response = reservationRepository.requestEviction(reservation.id, reasonForEviction.value ?: "")
            if (response is Success) {
                // A reservation that is still reserved fires the eviction-requested event; one
                // that is no longer reserved fires the cancelled event.
                if (response.data!!.isReserved) {
                    notifyParentAboutEvictionRequested.value = response.data!!
                } else {
                    notifyParentAboutReservationCancelled.value = response.data!!
                }
                // Clearing the reason also disables the confirm button through the mediator.
                reasonForEviction.value = ""
            }
            // Set last, so the resource leaves Loading only after the events fire, and a
            // non-success result keeps the typed reason.
            evictionRequestResource.value = response
        }
    }
}

/*
 * Holds the current ReservationDataBundle for one reservation in LiveData, seeded through
 * onInitialDataBundleAvailable or onSavedStateReceived. Each status callback only acts once a
 * bundle is present. It fires its one-shot banner event, puts the updated reservation into a copy
 * of the bundle, starts a background reload through reservationInfoUseCase with the cache
 * bypassed, and clears the listing's cache in listingRepository. getBundleToSave hands back
 * whatever bundle is current, so the view can restore it later.
 */
package com.gardarel.listings.reservation

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.models.Reservation
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.usecases.ReservationInfoUseCase
import kotlinx.coroutines.launch

/**
 * A presenter to vend data for a single [Reservation] instance.
 */
class ReservationPresenter(
    private val reservationId: Int,
    private val launchMode: Int,
    val resources: Resources,
    private val listingRepository: ListingRepository,
    private val reservationInfoUseCase: ReservationInfoUseCase
) : ViewModel() {
    /* properties */

    private val _reservationDataBundle = MutableLiveData<ReservationDataBundle>()
    /**
     * Each banner flag is a LiveEvent, so a true set by a status callback works as a one-time
     * signal rather than lasting state.
     */
    val showReservationApprovedBanner = LiveEvent<Boolean>()
    val showEvictionRequestedBanner = LiveEvent<Boolean>()
    val showReservationCancelledBanner = LiveEvent<Boolean>()
    val showReservationEndedBanner = LiveEvent<Boolean>()
    val showReservationDeclinedBanner = LiveEvent<Boolean>()

    /**
     * A [ReservationDataBundle] containing all the required data for a Reservation instance.
     */
    val reservationDataBundle: LiveData<ReservationDataBundle>
        get() = _reservationDataBundle

    /* setup */

    /**
     * Set the initial data bundle for this reservation
     */
    fun onInitialDataBundleAvailable(
        dataBundle: ReservationDataBundle
    ) {
        // Replaces any bundle already held, and is a LiveData setValue, so it must be called on
        // the main thread.
        _reservationDataBundle.value = dataBundle
    }

    /**
     * Does nothing if no bundle has been set yet. The banner fires first, then the new reservation
     * shows at once, and the reload later replaces the whole bundle if it succeeds.
     */
    fun onReservationDeclined(updatedReservation: Reservation) {
        val value = reservationDataBundle.value
        value?.let {
            showReservationDeclinedBanner.value = true
            // copy keeps the listing and every other field and swaps only the reservation.
            _reservationDataBundle.value = value.copy(
                reservation = updatedReservation
            )
            // Only launches a coroutine and returns, so the cache clear below runs before the
            // reload finishes.
            silentRefreshData()
            // Uses the listing id from the bundle read before the copy, which is the same listing.
            listingRepository.clearListingCache(value.listing.id)
        }
    }

    /**
     * Same sequence as onReservationDeclined, differing only in the banner flag that fires.
     */
    fun onReservationApproved(updatedReservation: Reservation) {
        val value = reservationDataBundle.value
        value?.let {
            showReservationApprovedBanner.value = true
            _reservationDataBundle.value = value.copy(
                reservation = updatedReservation
            )
            silentRefreshData()
            listingRepository.clearListingCache(value.listing.id)
        }
    }

    /**
     * Same sequence as onReservationDeclined, with the eviction-requested banner.
     */
    fun onReservationEvictionRequested(updatedReservation: Reservation) {
        val value = reservationDataBundle.value
        value?.let {
            showEvictionRequestedBanner.value = true
            _reservationDataBundle.value = value.copy(
                reservation = updatedReservation
            )
            silentRefreshData()
            listingRepository.clearListingCache(value.listing.id)
        }
    }

    /**
     * Same sequence as onReservationDeclined, with the cancelled banner.
     */
    fun onReservationCancelled(updatedReservation: Reservation) {
        val value = reservationDataBundle.value
        value?.let {
            showReservationCancelledBanner.value = true
            _reservationDataBundle.value = value.copy(
                reservation = updatedReservation
            )
            silentRefreshData()
            listingRepository.clearListingCache(value.listing.id)
        }
    }

    /**
     * Same sequence as onReservationDeclined, with the ended banner.
     */
    fun onReservationEnded(updatedReservation: Reservation) {
        val value = reservationDataBundle.value
        value?.let {
            showReservationEndedBanner.value = true
            _reservationDataBundle.value = value.copy(
                reservation = updatedReservation
            )
            silentRefreshData()
            listingRepository.clearListingCache(value.listing.id)
        }
    }

    /* saved state */

    fun getBundleToSave() = reservationDataBundle.value

    /**
     * Overwrites the current bundle unconditionally with the restored one.
     */
    fun onSavedStateReceived(bundleData: ReservationDataBundle) {
        _reservationDataBundle.value = bundleData
    }

    /* refresh data */

    /**
     * Reloads data bundle for this reservation from our [ReservationInfoUseCase], bypassing the cache
     */
    fun silentRefreshData() {
        // Runs in viewModelScope, so the reload is cancelled and its result dropped once the
        // ViewModel is cleared.
        viewModelScope.launch {
            // Fetches by the constructor's reservationId, not by the id inside the current bundle,
            // and passes true to skip the cache.
            reservationInfoUseCase.getReservationDataBundle(
                reservationId,
                true
            ).apply {
                // Any non-Success result leaves the bundle unchanged and raises no error. A
                // Success whose data is null throws at the !!.
                if (this is Success) {
                    _reservationDataBundle.value = data!!
                }
            }
        }
    }
}

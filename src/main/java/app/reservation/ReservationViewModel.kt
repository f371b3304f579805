/*
 * Holds the reservation screen's state: a mutable bundle exposed read-only, one-shot event streams
 * for loading, update, cancel and screen events, and a review-prompt flag. When it is created, it
 * asks the review repository whether to prompt for a review. updateReservation and
 * onReservationDeclined put the new reservation into the current bundle at once and signal
 * observers. They then refetch from the loader and clear the listing's cache, and fetchReservation
 * later replaces the bundle when the fetch succeeds. Both update paths need a bundle already
 * loaded; otherwise they do nothing.
 */
package app.reservation

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.NeighborBannerData
import app.di.chatviewmodel.ReservationDataLoader
import livedata.SingleLiveEvent
import app.review.Resource
import app.review.Success
import com.gardarel.models.BookingStatus
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.review.ReviewRequestPromptResponse
import kotlinx.coroutines.launch

class ReservationViewModel(
    private val reservationId: Int,
    private val launchMode: Int,
    val resources: Resources,
    val listingRepository: ListingRepository,
    private val reviewRepository: ReviewRepository,
    private val reservationInfoUseCase: ReservationDataLoader,
) : ViewModel() {
    //Mutable live data is of type Reservation Bundle
    val reservationBundleLiveData = MutableLiveData<ReservationDataBundle>()
    /**
     * Starts false and stays false until the init request returns data; a result with null data
     * leaves it false.
     */
    var promptForReview = false

    val loadingState = SingleLiveEvent<Boolean>()

    //Set when the reservation is updated: whether it was canceled
    val updatingState = SingleLiveEvent<Boolean>()

    val savingState = SingleLiveEvent<Boolean>()

    val cancelState = SingleLiveEvent<Boolean>()

    //A ViewModelEvent occurs
    val events = SingleLiveEvent<ViewModelEvent>()

    ///
    /// LiveDatas
    ///

    val updatedBundle = SingleLiveEvent<ReservationDataBundle>()

    //Whole ReservationBundle
    val bundleLiveData: LiveData<ReservationDataBundle> get() = reservationBundleLiveData

    val listing = SingleLiveEvent<Listing?>()

    /**
     * Runs in viewModelScope, so the check is cancelled if the view model is cleared before it
     * returns.
     */
    init {
        viewModelScope.launch {
            val canPromptResult = reviewRepository.shouldPromptForReview(reservationId)
            promptForReview = when {
                canPromptResult.data != null -> canPromptResult.data!!.shouldPrompt
                else -> false
            }

        }
    }
    //Updates reservation in live data.
    /** The reservation as the host's end of it left it (its end date set), for the screens that show it. */
    fun saveEndDate(reservation: Reservation, reason: com.gardarel.listings.reservation.end.ReservationEndViewModel.EndReason) =
        updateReservation(reservation)

    fun updateReservation(updatedReservation: Reservation) {
        val currentState = bundleLiveData.value
        currentState?.let {
            // True only when the new state is Canceled or HostCanceled, and false for any other
            // state, so observers can tell a cancel apart from other edits.
            updatingState.value = updatedReservation.getState() in setOf(BookingStatus.Canceled, BookingStatus.HostCanceled)
            // The local copy shows at once. The refetch below later overwrites it with the
            // loader's version if that succeeds.
            reservationBundleLiveData.value = currentState.copy(reservation = updatedReservation)
            fetchReservation()
            listingRepository.clearListingCache(currentState.listing.id)
        }
    }

    /** The host declined the request: the declined banner shows and the reservation reloads. */
    fun onReservationDeclined(declinedReservation: Reservation) {
        // Returns without doing anything if no bundle has loaded yet.
        val currentState = bundleLiveData.value ?: return
        // cancelState is set before the bundle changes, so its observers fire before the bundle's
        // observers do.
        cancelState.value = true
        reservationBundleLiveData.value = currentState.copy(reservation = declinedReservation)
        fetchReservation()
        listingRepository.clearListingCache(currentState.listing.id)
    }

    /**
     * Events the activity handles through ReservationEventHandler. The objects carry no data,
     * while the data classes carry what the review dialog or the banner needs.
     */
    sealed class ViewModelEvent {
        data object GoBack : ViewModelEvent()
        data object Finish : ViewModelEvent()
        data class PromptToRequestReviewFromRenter(
            val dataBundle: ReservationDataBundle,
            val requestResourceListener: (Resource<ReviewRequestPromptResponse>) -> Unit,
        ) : ViewModelEvent()

        data class ShowReviewRequestSentBanner(
            val bannerData: NeighborBannerData,
        ) : ViewModelEvent()
    }

    //Updates reservation with fetch request. Calls the use case and posts the result.
    fun fetchReservation() {
        viewModelScope.launch {
            // forceRefresh is always true here. reservationId comes from the factory's intent
            // extra and is -1 if that extra was missing.
            reservationInfoUseCase.loadReservationData(reservationId, forceRefresh = true).apply {
                // Only a Success result replaces the bundle, and any other result keeps the
                // current value. The !! throws if a Success carries null data.
                if (this is Success) {
                    reservationBundleLiveData.value = data!!
                }
            }
        }
    }

}

/*
 * Loads one reservation and decides where the loading screen goes next, publishing the outcome
 * through one-shot events and a UI state. The constructor checks the reservation id and launch
 * mode. loadReservation then sets the state to Loading and fetches the data bundle in the view
 * model's coroutine scope. On success it emits the bundle and then either flags a listing owned by
 * another user or sends a navigation direction chosen by the launch mode. On error it stores the
 * error in the UI state. A screen tracer brackets each load.
 */
package app.reservation.loading

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.analytics.ScreenTracer
import app.di.chatviewmodel.ReservationDataLoader
import livedata.SingleLiveEvent
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import androidx.navigation.NavDirections
import com.gardarel.listings.reservation.initial.ReservationInitialLoadingFragmentDirections
import com.gardarel.models.BookingStatus
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import kotlinx.coroutines.launch

class ReservationInitialLoadingViewModel(
    private val reservationId: Int,
    private val launchMode: Int,
    resources: Resources,
    private val store: UserPreferences,
    private val reservationInfoUseCase: ReservationDataLoader,
    private val logger: Logger
) : ViewModel() {
    val reservationDataBundle = SingleLiveEvent<ReservationDataBundle>()
    val directionEvent = SingleLiveEvent<NavDirections>()
    /**
     * Starts as Loading, so the loading view shows before the first load. In loadReservation only
     * an error result replaces it.
     */
    val uiState: MutableLiveData<Resource<String>> = MutableLiveData(Loading())
    val listingChanged = SingleLiveEvent<Boolean>()

    /**
     * Created on the first load and reused by every later retry.
     */
    private val lazyLogger: ScreenTracer by lazy {
        logger.createScreenTracer("reservation_initial")
    }

    init {
        // -1 is the factory's fallback when the intent has no id, so a missing id fails here at
        // creation.
        if (reservationId == -1) {
            throw IllegalArgumentException("Require a valid reservation id")
        }

        // Only modes 0 to 5 pass this check, so the else branch below is reached only by mode 0.
        if (launchMode !in setOf(1, 0, 2, 3, 4, 5)) {
            throw IllegalArgumentException("Require a valid launch mode")
        }
    }

    fun loadReservation() {
        // Reset before launching, so a retry after an error hides the retry view at once.
        uiState.value = Loading()

        viewModelScope.launch {
            lazyLogger.startLoading(null)

            val result = reservationInfoUseCase.loadReservationData(reservationId, false)

            when (result) {
                is Success -> {
                    val bundle = result.data
                    reservationDataBundle.value = bundle

                    // The bundle is emitted before this check, so observers get it even when the
                    // listing belongs to another user. In that case no direction is sent.
                    if (store.getUserId() != bundle.listing.userId) {
                        listingChanged.value = true
                    } else {
                        // The launch mode picks the first destination
                        directionEvent.value = when (launchMode) {
                            1 -> {
                                ReservationInitialLoadingFragmentDirections.actionReservationInitialLoadingFragmentToDeclineFragment(bundle.reservation)
                            }
                            2 -> {
                                ReservationInitialLoadingFragmentDirections.actionReservationInitialLoadingFragmentToReservationDetailFragment(true)
                            }
                            3 -> {
                                val reservation = bundle.reservation
                                // For example, in mode 3 an Active reservation leads to the end
                                // screen, an Approved one to the cancel screen, and any other
                                // state to the detail screen.
                                when (reservation.getState()) {
                                    BookingStatus.Active -> {
                                        ToHostEndReservationAction(reservation)
                                    }
                                    BookingStatus.Approved -> {
                                        ToHostCancelReservationAction(reservation)
                                    }
                                    else -> {
                                        ReservationInitialLoadingFragmentDirections.actionReservationInitialLoadingFragmentToReservationDetailFragment()
                                    }
                                }
                            }
                            4 -> {
                                ReservationInitialLoadingFragmentDirections.actionReservationInitialLoadingFragmentToReservationDetailFragment()
                            }
                            5 -> {
                                ReservationInitialLoadingFragmentDirections.actionReservationInitialLoadingFragmentToReservationDetailFragment()
                            }
                            else -> ReservationInitialLoadingFragmentDirections.actionReservationInitialLoadingFragmentToReservationDetailFragment()
                        }
                    }
                }
                is Loading -> Unit
                is ErrorResource -> {
                    uiState.value = result.withData(uiState.value)
                }
            }

            // Runs after every result branch, so each load that completes also finishes its trace.
            lazyLogger.finishLoading()
        }
    }
}

/*
 * Loads a reservation's data bundle when the view is created or retry is pressed, and turns the
 * result into signals the fragment observes. On success, the bundle goes to the parent first. Then
 * either goBack fires or a direction chosen by launchMode is emitted. A network error updates
 * viewState instead.
 */
package com.gardarel.listings.reservation.initial

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.usecases.ReservationInfoUseCase
import kotlinx.coroutines.launch

class ReservationInitialLoadingPresenter(
    private val reservationId: Int,
    private val launchMode: Int,
    val resources: Resources,
    private val store: Store,
    private val reservationInfoUseCase: ReservationInfoUseCase
) : ViewModel() {
    val reportInitialDataToParent = LiveEvent<ReservationDataBundle>()
    val navigateToDirection = LiveEvent<NavDirections>()
    val viewState = MutableLiveData<Resource<String>>(Loading())
    val goBack = LiveEvent<Boolean>()

    init {
        // Construction throws IllegalArgumentException for id -1 or for any launch mode outside 0
        // to 2, so onDataReady never sees an unknown mode.
        require(reservationId != -1) { "Require a valid reservation id" }
        // Launch modes: 0 shows the details, 1 starts declining, 2 starts approval
        require(setOf(1, 0, 2).contains(launchMode)) { "Require a valid launch mode" }
    }

    private fun prepareInitialState() {
        // This is reset on every call, so a retry after an error shows Loading again until the new
        // result arrives.
        viewState.value = Loading()
        viewModelScope.launch {
            // Any result other than Success or NetworkError is ignored, and viewState stays at
            // Loading.
            when (val result = reservationInfoUseCase.getReservationDataBundle(reservationId)) {
                is Success -> {
                    onDataReady(result.data)
                }
                is NetworkError -> {
                    viewState.value = result.mapErrorType(viewState.value)
                }
            }
        }
    }

    private fun onDataReady(dataBundle: ReservationDataBundle) {
        reportInitialDataToParent.value = dataBundle
        // The bundle is reported before the ownership check, so the parent receives it even when
        // this screen then goes back.
        if (store.userId != dataBundle.listing.userId) {
            goBack.value = true
        } else {
            // For example, with launchMode 2 and a matching owner, the detail screen opens with
            // startApprovalWhenLaunched true. With mode 0 it falls to else and gets the default
            // false.
            navigateToDirection.value = when (launchMode) {
                1 ->
                    ReservationInitialLoadingFragmentDirections
                        .actionReservationInitialLoadingFragmentToDeclineFragment(dataBundle.reservation)
                2 ->
                    ReservationInitialLoadingFragmentDirections
                        .actionReservationInitialLoadingFragmentToReservationDetailFragment(
                        true
                    )
                else -> ReservationInitialLoadingFragmentDirections
                    .actionReservationInitialLoadingFragmentToReservationDetailFragment()
            }
        }
    }

    fun onViewCreated() {
        prepareInitialState()
    }

    fun onRetryClicked() {
        prepareInitialState()
    }
}

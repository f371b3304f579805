/*
 * Holds the Google Maps onboarding screen state and turns its user actions into one-off screen
 * events. The state carries three callbacks, and each launches on the view model scope. Each
 * callback emits an event into a buffered flow, which the screen's host collects through
 * publicEvents.
 */
package com.gardarel.profile.googlemapsonboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.network.bff.BffRepository
import com.gardarel.utils.MutableBufferedEventFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = GoogleMapsOnboardingViewModel.GoogleMapsOnboardingViewModelFactory::class)
internal class GoogleMapsOnboardingViewModel @AssistedInject constructor(
    private val bffRepository: BffRepository,
    @Assisted val entryPoint: String?,
) : ViewModel() {

    @AssistedFactory
    interface GoogleMapsOnboardingViewModelFactory {
        /**
         * The entry point may be null, as when the starting intent has no such extra.
         */
        fun create(entryPoint: String?): GoogleMapsOnboardingViewModel
    }

    private val events = MutableBufferedEventFlow<GoogleMapsScreenEvent>(viewModelScope)
    val publicEvents = events
    val screenState = MutableStateFlow(
        GoogleMapsOnboardingScreenState(
            {
                viewModelScope.launch {
                    events.emit(GoogleMapsScreenEvent.CloseScreenEvent, true)
                }
            },
            { url: String -> handleScheduleLinkClicked(url) },
            {
                viewModelScope.launch {
                    events.emit(GoogleMapsScreenEvent.ShowListingOptimizationScreenEvent, true)
                }
            },
        ),
    ).asStateFlow()

    fun handleScheduleLinkClicked(url: String) {
        viewModelScope.launch {
            // The flag is set on the repository before the open-link event goes out. It is
            // therefore recorded even if the event is never handled.
            bffRepository.hasOpenedScheduleLink = true
            events.emit(GoogleMapsScreenEvent.OpenLinkScreenEvent(url), true)
        }
    }
}

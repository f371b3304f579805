/*
 * Holds an opt-out status for a privacy screen, starting at Loading, and launches coroutine blocks
 * in viewModelScope that receive this ViewModel. A separate event object carries the
 * privacy-policy navigation request.
 */
package com.gardarel.profile.yourprivacychoices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.donotshare.DoNotShareChecker

import livedata.SingleLiveEvent
import app.analytics.Logger

import kotlinx.coroutines.launch

class YourPrivacyChoicesViewModel(
    val privacyRepository: DoNotShareChecker,
    val anonymousIdProvider: Logger,
) : ViewModel() {
    enum class OptOutStatus { Loading, NotOptedOut, OptedOut, Error }

    enum class PrivacyPolicyAction { PrivacyPolicyNavigation }

    val optOutState: MutableLiveData<OptOutStatus> = MutableLiveData(OptOutStatus.Loading)
    /**
     * Same object as optOutState, typed read-only for observers.
     */
    val uiState: LiveData<OptOutStatus> = optOutState

    val navigationEvent = SingleLiveEvent<PrivacyPolicyAction>()

    init {
        // Runs once per instance; viewModelScope cancels it when the ViewModel is cleared.
        viewModelScope.launch(block = LoadOptOutStatus(this))
    }

    fun optOutPressed() {
        // Each press launches a new coroutine; nothing here stops overlapping presses.
        viewModelScope.launch(block = SubmitOptOut(this))
    }

    fun showPrivacyPolicy() {
        navigationEvent.value = PrivacyPolicyAction.PrivacyPolicyNavigation
    }
}

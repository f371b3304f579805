package com.gardarel.profile.yourprivacychoices

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gardarel.repositories.Success
import com.gardarel.repositories.network.donotshare.DoNotShareRepository
import com.gardarel.repositories.network.donotshare.DoNotShareRequest

import livedata.SingleLiveEvent
import app.analytics.Logger2

import kotlinx.coroutines.launch

class YourPrivacyChoicesViewModel(
    private val doNotShareRepository: DoNotShareRepository,
    private val logger: Logger2,
) : ViewModel() {
    /**
     * Loading is the starting value until the first status fetch finishes.
     */
    enum class State { Loading, NotOptedOut, OptedOut, Error }

    sealed class ViewEvent {
        data object ShowPrivacyPolicy : ViewEvent()
    }

    private val _state: MutableLiveData<State> = MutableLiveData(State.Loading)
    val state: LiveData<State> = _state

    val events = SingleLiveEvent<ViewEvent>()

    init {
        viewModelScope.launch {
            loadCurrentState()
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    private suspend fun loadCurrentState() {
        val email = logger.userEmail()
        // Only a Success whose data is true counts as opted out. Any other result, including a
        // failed lookup, shows Error.
        when (val res = doNotShareRepository.fetchStatus(email)) {
            is Success -> {
                if (res.data) {
                    _state.value = State.OptedOut
                } else {
                    _state.value = State.NotOptedOut
                }
            }
            else -> {
                _state.value = State.Error
            }
        }
    }

    fun optOutPressed() {
        viewModelScope.launch {
            val email = logger.userEmail()
            val sessionStore = doNotShareRepository.sessionStore
            val api = doNotShareRepository.api

            // Signed-in users opt out by user id. Otherwise the request carries the email, which
            // is read in both cases.
            val res = if (sessionStore.isLoggedIn()) {
                val id = sessionStore.userId()
                api.optOut(DoNotShareRequest(
                    userId = id,
                ))
            } else {
                api.optOut(DoNotShareRequest(
                    email = email,
                ))
            }

            // A failed request replaces any earlier state with Error.
            if (res.isSuccessful) {
                _state.value = State.OptedOut
            } else {
                _state.value = State.Error
            }
        }
    }
}

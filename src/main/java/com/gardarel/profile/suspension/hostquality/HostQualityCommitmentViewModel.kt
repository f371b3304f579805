package com.gardarel.profile.suspension.hostquality

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.review.Resource
import app.review.UserPreferences
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/** A host suspended for host quality writes how they will meet the standards, which lifts the suspension. */
class HostQualityCommitmentViewModel(
    internal val userRepository: UserRepository,
    internal val userIdProvider: UserPreferences,
    internal val actionTracker: Logger,
) : ViewModel() {

    /** The commitment as typed. */
    val input = MutableLiveData("")
    /** The unsuspend request: Loading while it runs, then its result. */
    val resource = MutableLiveData<Resource<User>>()
    val events = SingleLiveEvent<Event>()

    fun submit() {
        viewModelScope.launch { submitHostQualityCommitment() }
    }

    sealed class Event {
        data class Error(val message: String) : Event()
    }
}

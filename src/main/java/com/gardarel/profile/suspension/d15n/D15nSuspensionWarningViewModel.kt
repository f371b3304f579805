package com.gardarel.profile.suspension.d15n

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.Resource
import app.review.UserPreferences
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/** The off-platform-contact warning: the user agrees to the rules, which lifts a temporary suspension. */
class D15nSuspensionWarningViewModel(
    internal val userRepository: UserRepository,
    internal val userIdProvider: UserPreferences,
) : ViewModel() {

    /** The unsuspend request: Loading while it runs, the failure when it failed. */
    val resource = MutableLiveData<Resource<User>>()
    val events = SingleLiveEvent<Event>()

    fun agree() {
        viewModelScope.launch { agreeAndUnsuspend(false) }
    }

    /** Back does not leave the warning: it leads to the agreement at its end. */
    fun back() {
        events.value = Event.ScrollToAgreement
    }

    sealed class Event {
        object Unsuspended : Event()
        object ScrollToAgreement : Event()
        data class Error(val message: String) : Event()
    }
}

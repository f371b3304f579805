package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.factory.setupViewModel
import app.review.Loading
import app.review.Resource
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceMethod
import kotlinx.coroutines.launch

class NotificationPreferencesViewModel(val repository: UserRepository) : ViewModel() {
    /**
     * Starts as Loading so observers show progress until the first fetch result replaces it.
     */
    val mutableState = MutableLiveData<Resource<List<NotificationPreferenceMethod>>>(Loading())
    val state: LiveData<Resource<List<NotificationPreferenceMethod>>> = mutableState

    val isLoading = MutableLiveData(false)

    // we need this as well as the updating of the list of maps in order to ensure that values are
    // properly reset if a failure occurs. The combination of mutableState/refreshEvent ensures
    // that the following things are always true:
    // 1. An update to the list will reset the view to ensure it reflects all changes.
    // 2. The view model will post to refreshEvent if an update fails. this will reset the view to
    //  match the state
    // 3. The view model will avoid posting to refreshEvent if an update succeeds. this avoids a
    //  loop caused by mutableState being updated again.
    val refreshEvent = SingleLiveEvent<Unit>()

    /**
     * Holds updateKey values for preferences with a request in flight; each key is removed once
     * its request finishes, whether it failed or succeeded.
     */
    val pendingUpdates = HashSet<String>()

    init {
        // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared first;
        // setupViewModel runs before the result is assigned.
        viewModelScope.launch {
            mutableState.setupViewModel()
            mutableState.value = repository.getNotificationPreferenceMethods()
        }
    }
}

package app.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

/**
 * State shared by the steps of the profile edit flow; the flow screen's buttons follow the
 * current step's flags, and completionEvent moves the flow on.
 */
abstract class ProfileEditState : ViewModel() {
    val verified = MutableLiveData<Boolean>()
    val submitting = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val primaryButtonEnabled = MutableLiveData<Boolean>()
    val secondaryButtonEnabled = MutableLiveData<Boolean>()
    val completionEvent = SingleLiveEvent<Boolean>()

    open fun submitPassword() {}
}

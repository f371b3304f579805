/*
 * Loads a user's notification preferences and saves single subscription toggles through
 * UserRepository on the IO dispatcher. The list is exposed in preferences. A failed save is
 * signalled through errorEvent, which carries no payload.
 */
package com.gardarel.profile.edit.notificationprefrences

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.repositories.Failure
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

@HiltViewModel
class NotificationPreferencesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository,
) : BaseViewModel(context) {

    val preferences = MutableLiveData<List<NotificationPreference>>()
    val errorEvent = MutableLiveData<Unit>()

    private val pendingToggles = mutableSetOf<String>()

    suspend fun loadNotificationPreferences() = withContext(IO) {
        AuthProviderHelper.attach(null, preferences)
        // Posts whatever list the repository returns, replacing the previous value.
        preferences.postValue(userRepository.getNotificationPreferences())
    }

    /**
     * subscribedOriginalValue is the state passed on for restoring if the update fails. Any result
     * other than Failure counts as success and posts nothing.
     */
    suspend fun togglePreference(pref: NotificationPreference, subscribed: Boolean, subscribedOriginalValue: Boolean) = withContext(IO) {
        val updatedPref = pref.withSubscribed(subscribedStatus = subscribed)
        when (userRepository.updatePreference(updatedPref)) {
            is Failure -> {
                errorEvent.postValue(Unit)
                revertPreference(pref, subscribedOriginalValue)
            }
            else -> {}
        }
        // Runs after either outcome; removing a key that is not in the set leaves the set
        // unchanged.
        pendingToggles.remove(pref.key)
    }

    private fun revertPreference(pref: NotificationPreference, originalValue: Boolean) {
    }
}

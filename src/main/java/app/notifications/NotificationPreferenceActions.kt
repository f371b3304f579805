package app.notifications

import androidx.lifecycle.viewModelScope
import app.review.Loading
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import kotlinx.coroutines.launch

/**
 * Shows the new value at once and sends it; a failed request puts the previous value back.
 */
fun NotificationPreferencesViewModel.updatePreference(preference: NotificationPreference, isSubscribed: Boolean) {
    val previous = preference.subscribed
    preference.subscribed = isSubscribed
    viewModelScope.launch { updateNotificationPreference(preference, previous) }
}

/**
 * Fetches the preference methods again, showing Loading meanwhile.
 */
fun NotificationPreferencesViewModel.loadNotificationPreferences() {
    viewModelScope.launch {
        mutableState.value = Loading()
        mutableState.value = repository.getNotificationPreferenceMethods()
    }
}

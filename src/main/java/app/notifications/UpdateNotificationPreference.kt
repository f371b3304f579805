/*
 * Sends one preference change to the repository. On an error result it sets subscribed to
 * newValue, republishes the list and fires refreshEvent.
 */
package app.notifications

import app.preferences.updateKey
import app.review.ErrorResource
import app.review.Success
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference

suspend fun NotificationPreferencesViewModel.updateNotificationPreference(
    preference: NotificationPreference,
    newValue: Boolean,
) {
    val toggleResponse = repository.updateNotificationPreference(preference)
    if (toggleResponse is ErrorResource) {
        // change the value back so that it is consistent with request to backend
        preference.subscribed = newValue
        mutableState.value?.data?.let {
            // Assigning a new Success wrapper around the same list makes observers receive the
            // state again.
            mutableState.value = Success(it)
        }
        refreshEvent.value = Unit
    }
    // This runs whenever the repository call returns, whether or not it failed.
    pendingUpdates.remove(preference.updateKey())
}

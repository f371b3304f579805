/*
 * Refreshes session preferences, cancels all of this app's notifications, then opens the privacy
 * policy through the coordinator.
 */
package app.garrevik

import androidx.core.app.NotificationManagerCompat
import com.gardarel.profile.garrevik.videolist.HostEductionActivity

internal suspend fun HostEductionActivity.clearNotificationsAndExit() {
    sessionManager.refreshPreferences()
    NotificationManagerCompat.from(this).cancelAll()
    appCoordinator.openPrivacyPolicy(this)
}

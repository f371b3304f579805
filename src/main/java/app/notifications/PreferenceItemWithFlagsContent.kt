/*
 * Parameterless composable wrapper that draws only the notification preferences header.
 */
package app.notifications

import androidx.compose.runtime.Composable
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesHeader

class PreferenceItemWithFlagsContent : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    NotificationPreferencesHeader()
  }
}

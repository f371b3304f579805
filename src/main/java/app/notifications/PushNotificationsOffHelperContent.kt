package app.notifications

import androidx.compose.runtime.Composable
import com.gardarel.profile.edit.notificationprefrences.TurnOnNotificationsHint

/**
 * Parameterless composable that draws only the turn-on-notifications hint, handing onEnable to it
 * unchanged.
 */
class PushNotificationsOffHelperContent(private val onEnable: () -> Unit) :
  @Composable () -> Unit {
  @Composable
  override fun invoke() {
    TurnOnNotificationsHint(onEnable)
  }
}

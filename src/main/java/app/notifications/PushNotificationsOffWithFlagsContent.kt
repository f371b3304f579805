package app.notifications

import androidx.compose.runtime.Composable
import com.gardarel.profile.edit.notificationprefrences.ErrorStateButtons

/**
 * Parameterless composable that draws the error-state buttons, passing onClose and then onEnable
 * in that order.
 */
class PushNotificationsOffWithFlagsContent(
  private val onClose: () -> Unit,
  private val onEnable: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ErrorStateButtons(onClose, onEnable)
  }
}

/*
 * Binds one notification method and its change callback into a parameterless composable that draws
 * ExpandableMethodItem, for slots taking plain composable content. onChanged is passed through
 * unchanged.
 */
package app.notifications

import androidx.compose.runtime.Composable
import com.gardarel.profile.edit.notificationprefrences.ExpandableMethodItem
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceMethod

class NotificationMethodContent(
  private val method: NotificationPreferenceMethod,
  private val onChanged: (NotificationPreference, Boolean) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ExpandableMethodItem(method, onChanged)
  }
}

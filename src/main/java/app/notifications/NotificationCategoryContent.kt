/*
 * Wraps one notification preference category and its change callback as a composable with no
 * parameters, so the section fits slots that expect () -> Unit. onChanged is forwarded unchanged
 * to NotificationPreferenceCategorySection.
 */
package app.notifications

import androidx.compose.runtime.Composable
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferenceCategorySection
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceCategory

class NotificationCategoryContent(
  private val category: NotificationPreferenceCategory,
  private val onChanged: (NotificationPreference, Boolean) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    NotificationPreferenceCategorySection(category, onChanged)
  }
}

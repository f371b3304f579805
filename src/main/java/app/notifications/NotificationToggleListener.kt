package app.notifications

import androidx.activity.result.ActivityResultCallback
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity

class NotificationToggleListener(private val activity: NotificationPreferencesActivity) :
  ActivityResultCallback<Boolean> {
  override fun onActivityResult(isChecked: Boolean) {
    val viewModel = activity.viewModel
    // A true result is stored as isLoading (notifications disabled) false, and a false result as true.
    viewModel.isLoading.value = !isChecked
  }
}

/*
 * Turns ProtectionPlanViewModel navigation events into actions on the activity. The dialer,
 * web-page and email events go through the activity's appCoordinator with values taken from the
 * event. A bundle update is passed to the onSelected callback, and NoOpNavigation does nothing.
 */
package protection

import app.protection.ProtectionPlanViewModel
import com.gardarel.rentals.protection.management.PPManagementActivity
import androidx.navigation.NavHostController

class PPManagementEventHandler(
  private val activity: PPManagementActivity,
  private val navigator: NavHostController,
  private val onSelected: (PPManagementDataBundle) -> Unit
) : (ProtectionPlanViewModel.NavigationEvent) -> Unit {
  override fun invoke(event: ProtectionPlanViewModel.NavigationEvent) {
    when (event) {
      // This event leaves the navigator where it is.
      ProtectionPlanViewModel.NavigationEvent.NoOpNavigation -> {
      }

      is ProtectionPlanViewModel.NavigationEvent.InitiatePhoneDialer -> {
        activity.appCoordinator.openUrl(activity, event.phoneNumber)
      }

      is ProtectionPlanViewModel.NavigationEvent.OpenCustomChromeTab -> {
        activity.appCoordinator.openWebPage(activity, event.url, false, true)
      }

      is ProtectionPlanViewModel.NavigationEvent.OpenEmailDraft -> {
        // The address, subject and body are passed in that order.
        activity.appCoordinator.openShareSheet(
          activity,
          event.emailAddress,
          event.subject,
          event.body
        )
      }

      is ProtectionPlanViewModel.NavigationEvent.UpdateDataBundle -> {
        // What happens with the new bundle next is decided by the caller that supplied onSelected.
        onSelected(event.dataBundle)
      }
    }
  }
}

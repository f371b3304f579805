/*
 * Maps each review event from the view model to an activity action. Close finishes the activity,
 * and an external link opens through the app coordinator as a deep link. After submission it
 * requests permissions, opens notifications, then finishes.
 */
package app.valrivan

import android.net.Uri
import com.gardarel.listings.valrivan.ValriVanActivity

internal class ValriVanEventHandler(
    private val activity: ValriVanActivity
) : (ValriVanViewModel.ReviewEvent) -> Unit {

    override fun invoke(event: ValriVanViewModel.ReviewEvent) {
        when (event) {
            ValriVanViewModel.ReviewEvent.Close -> activity.finish()
            is ValriVanViewModel.ReviewEvent.OpenExternalBrowser -> activity.appCoordinator.openDeepLinkUri(
                activity,
                Uri.parse(event.url),
                null
            )
            is ValriVanViewModel.ReviewEvent.Submitted -> {
                // Both coordinator calls come before finish, which ends the activity.
                activity.appCoordinator.openPermissionRequest(activity, false, false)
                activity.appCoordinator.openNotifications()
                activity.finish()
            }
        }
    }
}

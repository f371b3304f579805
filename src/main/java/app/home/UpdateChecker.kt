/*
 * Handles Play Core app update info. When an update is available, its priority is at least 4 and
 * immediate updates are allowed, it starts the blocking immediate update flow from the activity.
 */
package app.home

import com.gardarel.android.ui.home.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateChecker(
    private val updater: AppUpdateManager,
    private val activity: MainActivity,
) : Function1<AppUpdateInfo, Unit> {
    override fun invoke(info: AppUpdateInfo) {
        val available =
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        // Play Core priorities run from 0 to 5, so a priority of 3 stops here while 4 or 5 passes.
        val highEnough = info.updatePriority() >= 4
        // All three checks must pass before the immediate flow starts; otherwise this does nothing.
        if (available && highEnough && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            updater.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
        }
    }
}

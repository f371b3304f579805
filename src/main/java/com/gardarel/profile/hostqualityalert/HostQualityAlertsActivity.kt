/*
 * Shows HostQualityScreen bound to an activity-scoped HostQualityAlertViewModel. On each resume,
 * the activity writes into the view model whether the app's notifications are enabled, and on each
 * restart it calls reload.
 */
package com.gardarel.profile.hostqualityalert

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import app.analytics.Logger
import com.gardarel.android.AppCoordinator
import com.gardarel.profile.suspension.hostquality.SuspensionBaseActivity
import javax.inject.Inject

class HostQualityAlertsActivity : SuspensionBaseActivity() {

    @Inject
    lateinit var factory: AppCoordinator

    /**
     * Created lazily on first access and kept in the activity's ViewModelStore, so a configuration
     * change reuses the same instance.
     */
    val viewModel by viewModels<HostQualityAlertViewModel>(
        extrasProducer = { defaultViewModelCreationExtras },
    )

    @Inject
    lateinit var navigator: Logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HostQualityScreen(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a change made in system settings while the app was in the
        // background appears on return.
        viewModel.notificationsEnabled.value = NotificationManagerCompat.from(this)
            .areNotificationsEnabled()
    }

    /** Back from a step's screen (the commitment lifts the suspension, and the server drops its step), the alerts are read again. */
    override fun onRestart() {
        super.onRestart()
        viewModel.reload()
    }
}

package com.gardarel.profile.suspension.hostquality

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import javax.inject.Inject
import services.EventLogger
import services.Navigator

/**
 * No back callback is registered here, so back presses use the default behaviour, unlike the
 * warning activity.
 */
class HostQualityCommitmentActivity : SuspensionBaseActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var eventLogger: EventLogger

    private val viewModel: HostQualityCommitmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            HostQualityCommitmentScreen(viewModel)
        }
    }
}

/*
 * Shows the host quality commitment screen in Compose, backed by a view model from viewModels().
 * It registers no back press callback of its own, unlike the suspension warning activity.
 */
package com.gardarel.profile.suspension.hostquality

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import javax.inject.Inject
import app.analytics.Logger
import app.navigation4.Navigator

class HostQualityCommitmentActivity : SuspensionBaseActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var eventLogger: Logger

    private val viewModel: HostQualityCommitmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            HostQualityCommitmentScreen(viewModel)
        }
    }
}

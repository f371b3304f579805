/*
 * Hosts the suspension warning screen in Compose, passing it a view model that is scoped by
 * viewModels(), and sends the system back press to that view model.
 */
package com.gardarel.profile.suspension.d15n

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import javax.inject.Inject
import app.analytics.Logger
import app.navigation4.Navigator

class D15nSuspensionWarningActivity : BaseD15nSuspensionWarningActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var eventLogger: Logger

    private val viewModel: D15nSuspensionWarningViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this activity as lifecycle owner and enabled from the start, the callback makes
        // back presses call viewModel.back() instead of the default behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.back()
            }
        })

        setContent {
            D15nSuspensionWarningScreen(viewModel)
        }
    }
}

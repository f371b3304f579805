/*
 * Shows the notification-permission rationale screen in Compose and closes it once notifications
 * are enabled. After injection, onCreate observes the view model's screenState through
 * LiveDataObserverAdapter, which forwards each value to a DismissRequestHandler bound to this
 * activity. It then renders LinkClickListener with the activity exposed through LocalActivity.
 * Each resume logs a screen view, and back presses are logged before the default handling runs.
 */
package com.gardarel.android.ui.notificationpermission

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.compose.LocalActivity
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.SourceComponent
import com.gardarel.logger.events.PermissionDialogEvent
import com.gardarel.logger.events.PressEvent
import com.gardarel.logger.screens.ScreenNotificationPermissionRational
import com.gardarel.models.AppConfig
import dagger.android.AndroidInjection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

@AndroidEntryPoint
class NotificationPermissionRationalActivity : BaseActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built lazily on first read using the injected factory, so factory must already be set
     * whenever viewModel is first touched.
     */
    private val viewModel by viewModels<NotificationPermissionRationalViewModel> { factory }

    @Inject
    lateinit var sessionStore: AppCoordination

    @Inject
    lateinit var featureFlags: AppConfig

    @Inject
    lateinit var logger: NeighborLogger

    override fun onBackPressed() {
        logger.logEvent(PressEvent(SourceComponent.back), false)
        super.onBackPressed()
    }

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the observe call below, because that first read of viewModel builds it
        // through factory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel.screenState.observe(this, LiveDataObserverAdapter(DismissRequestHandler(this)))
        setContent {
            CompositionLocalProvider(LocalActivity provides this) {
                LinkClickListener(viewModel)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenNotificationPermissionRational)
        // Checked on every resume, so it also fires when the user enabled notifications elsewhere
        // and came back; the event label credits the system settings page.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled())  {
            logger.logEvent(PermissionDialogEvent("system permission settings page"), false)
            this.finish()
        }
    }

    /**
     * Observer that passes every screenState value, null included, straight to the wrapped
     * handler.
     */
    class LiveDataObserverAdapter(private val handler: DismissRequestHandler) :
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            handler.invoke(value)
        }

        /**
         * Adapters are equal when they wrap equal handlers, and hashCode uses the same delegate so
         * that equal adapters share a hash.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else false
        }

        override fun getFunctionDelegate(): Function<*> = handler

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}

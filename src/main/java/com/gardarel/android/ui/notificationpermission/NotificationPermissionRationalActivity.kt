package com.gardarel.android.ui.notificationpermission

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import g9.AppConfig
import g9.AppCoordinator
import javax.inject.Inject
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import u9.Logger
import v9.ActionTracker
import v9.AnalyticsEvent
import x9.InventoryModeContent
import com.gardarel.appresources.material3.helpers.LocalActivity

@AndroidEntryPoint
class NotificationPermissionRationalActivity : BaseActivity() {

    private val viewModel by viewModels<NotificationPermissionRationalViewModel>()

    @Inject
    lateinit var sessionStore: AppCoordinator

    @Inject
    lateinit var featureFlags: AppConfig

    @Inject
    lateinit var logger: Logger

    override fun onBackPressed() {
        // Logged before the default handling, which may finish the activity.
        logger.i(ActionTracker.Event.BACK_PRESS, false)
        super.onBackPressed()
    }

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Lets composables below reach this activity through LocalActivity.
            CompositionLocalProvider(LocalActivity provides this) {
                LinkClickListener(viewModel)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        logger.h(InventoryModeContent.NotificationPermissionRational)
        // Runs on every resume, so the screen closes as soon as notifications are enabled,
        // including when that was already true on first open.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled())  {
            logger.i(AnalyticsEvent.PermissionDialogEvent("system permission settings page"), false)
            this.finish()
        }
    }

    class LiveDataObserverAdapter(private val handler: DismissRequestHandler) :
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            handler.invoke(value)
        }

        /**
         * Two adapters are equal when they wrap the same handler, so re-adding an equal observer
         * matches the existing one; hashCode below must stay consistent with this.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else false
        }

        override val functionDelegate: Function<*>
            get() = handler

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }
}

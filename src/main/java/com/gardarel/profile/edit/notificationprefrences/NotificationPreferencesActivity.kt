/*
 * Hosts the notification preferences screen. After injection, it sets a Compose Scaffold whose
 * body renders NotificationPreferencesContent from the view model's LiveData state and loading
 * flag. User actions go back through callbacks: a permission request goes either to the
 * navigator's rationale or to the system permission prompt, while preference updates and reloads
 * go to the view-model extension functions. Each resume logs a screen view and recomputes the
 * loading flag from the system notification setting, and each refresh event shows a failed-save
 * toast.
 */
package com.gardarel.profile.edit.notificationprefrences

import android.Manifest
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.gardarel.js.R
import app.models.ListingFormState
import app.navigation4.Navigator
import app.notifications.loadNotificationPreferences
import app.notifications.updatePreference
import dagger.android.AndroidInjection
import io.AccountNotificationSettingsScreen
import io.NotificationSettingsScreen
import javax.inject.Inject
import app.analytics.Logger
import app.notifications.NotificationPreferencesViewModel
import app.notifications.NotificationToggleListener
import app.review.Loading
import com.gardarel.appresources.AppTheme

class NotificationPreferencesActivity : AppCompatActivity() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var appConfig: ListingFormState

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appCoordinator: Navigator

    /**
     * Created lazily through the injected factory, so it must not be read before
     * AndroidInjection.inject has run in onCreate.
     */
    val viewModel by viewModels<NotificationPreferencesViewModel> { factory }

    /**
     * Registered in a property initializer, so it happens before the activity is started, as
     * registerForActivityResult requires. The permission result is handed to
     * NotificationToggleListener built with this activity.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationToggleListener(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so every lateinit field is set before the view model or the
        // content can read it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            // Loading() is shown until the LiveData first emits, and the refresh flag starts as
            // false.
            val state by viewModel.state.observeAsState(Loading())
            val isRefreshing by viewModel.isLoading.observeAsState(false)
            AppTheme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = {},
                            navigationIcon = {
                                IconButton(onClick = { onBackPressed() }) {
                                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                                }
                            },
                            backgroundColor = MaterialTheme.colors.background
                        )
                    },
                    content = { padding ->
                        Box(modifier = Modifier.padding(padding)) {
                            // The arguments are positional: the permission request first, then the
                            // update and reload extension functions bound to this view model.
                            NotificationPreferencesContent(
                                state,
                                isRefreshing,
                                ::requestNotificationPermissions,
                                viewModel::updatePreference,
                                viewModel::loadNotificationPreferences
                            )
                        }
                    }
                )
            }
        }

        // Observed with the activity as lifecycle owner, so events arrive only while it is active.
        // The event's value is ignored, and each event only shows the toast.
        viewModel.refreshEvent.observe(this) {
            Toast.makeText(this,
                    getString(R.string.failed_to_save_preferences),
                    Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to the screen logs it again. The injected flag
        // picks the account variant of the screen name.
        if (appConfig.isEnabled()) {
            logger.trackScreen(AccountNotificationSettingsScreen.instance)
        } else {
            logger.trackScreen(NotificationSettingsScreen.instance)
        }

        // Flag shown in the content while notifications are turned off for the app
        viewModel.isLoading.value = !NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun requestNotificationPermissions() {
        // When the system asks for an explanation, the navigator shows the rationale instead of
        // launching the prompt directly.
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            appCoordinator.showNotificationPermissionRationale(this)
        } else {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

/*
 * Hosts the path-to-payment Compose screen and keeps the view model's notification-permission
 * state in step with the system. After injection it records the current permission status as
 * GRANTED, DENIED or BLOCKED, sets the composed content, and feeds the view model's state LiveData
 * to a PathToPaymentStateHandler built on this activity. On first creation on Android 13 or later,
 * when the permission is missing and no rationale is due, it asks the system through the result
 * launcher, whose callback reports GRANTED or BLOCKED back to the view model. Each resume logs a
 * screen view.
 */
package com.gardarel.path2payment

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gardarel.di.InjectedDependency
import com.gardarel.logging.NeighborLogger
import com.gardarel.logging.ScreenName
import com.gardarel.path2payment.PathToPaymentViewModel.PermissionState.BLOCKED
import com.gardarel.path2payment.PathToPaymentViewModel.PermissionState.DENIED
import com.gardarel.path2payment.PathToPaymentViewModel.PermissionState.GRANTED
import dagger.android.AndroidInjection
import javax.inject.Inject

class PathToPaymentActivity: AppCompatActivity() {
    @Inject
    lateinit var neighborLogger: NeighborLogger
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var injectedDependency: InjectedDependency

    /**
     * The delegate is lazy, so factory is read only on first access; injection must have run by
     * then.
     */
    private val viewModel: PathToPaymentViewModel by viewModels { factory }
    /**
     * Registered as a property initializer so it happens during construction, before the activity
     * starts, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            viewModel.updatePermissionState(GRANTED)
        } else {
            viewModel.updatePermissionState(BLOCKED)
        }
    }

    /**
     * Maps the system status onto the view model: permission held gives GRANTED, missing with a
     * rationale due gives BLOCKED, and missing with no rationale gives DENIED.
     */
    private fun checkNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
                viewModel.updatePermissionState(BLOCKED)
            } else {
                viewModel.updatePermissionState(DENIED)
            }
        } else {
            viewModel.updatePermissionState(GRANTED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the first viewModel access, so the factory and
        // other injected fields are set when first read.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        checkNotificationPermission()

        setContent {
            PathToPaymentTheme {
                PathToPaymentScreen(
                    activity = this,
                )
            }
        }

        val stateHandler = PathToPaymentStateHandler(this)

        // Observation is tied to this activity's lifecycle, so the handler stops receiving states
        // when the activity is destroyed.
        viewModel.stateLiveData.observe(this, stateHandler)

        checkNotificationPermission()

        // A null bundle limits the prompt to first creation rather than recreation after rotation.
        // The TIRAMISU check matters because POST_NOTIFICATIONS is a runtime permission only from
        // API 33.
        if (savedInstanceState == null &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)
        ) {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the permission dialog or another screen logs
        // another view.
        neighborLogger.logScreenView(ScreenName.PATH_TO_PAYMENT)
    }
}

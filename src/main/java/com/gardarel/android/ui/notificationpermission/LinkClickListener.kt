/*
 * Renders the notification prompt and connects the system permission request back to the view
 * model. The launcher's Boolean result goes to onPermissionResult, which moves screenState to
 * Granted only on a grant. Declining closes the activity directly and never reaches the view
 * model.
 */
package com.gardarel.android.ui.notificationpermission

import android.Manifest
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R

/** The prompt's content: why notifications help, a button that asks the system, and one that declines. */
@Composable
fun LinkClickListener(viewModel: NotificationPermissionRationalViewModel) {
    val activity = LocalActivity.current
    // The launcher is remembered across recompositions, so repeated taps reuse one registration.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), viewModel::onPermissionResult)
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.notification_permission_title))
        Text(stringResource(R.string.notification_permission_body))
        // Each tap asks the system again; a refusal leaves this content on screen.
        Button(onClick = { launcher.launch(Manifest.permission.POST_NOTIFICATIONS) }) {
            Text(stringResource(R.string.notification_permission_allow))
        }
        // LocalActivity can be null outside an activity, in which case this tap does nothing.
        TextButton(onClick = { activity?.finish() }) { Text(stringResource(R.string.notification_permission_not_now)) }
    }
}

/*
 * Turns HostQualityAlertViewModel's alerts and notification flag into the alerts screen. The
 * alerts result becomes an AlertsUiState, the flag is provided through a composition local, and
 * both reach AlertsScaffold with finishing the activity as the close action. The file also holds a
 * title text, a close icon button, and one alert's page, whose steps become buttons that open the
 * commitment screen or this app's notification settings.
 */
package com.gardarel.profile.hostqualityalert

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.review.ErrorResource
import app.review.Success
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.HostQualityAction
import com.gardarel.models.HostQualityAlertItem
import com.gardarel.profile.suspension.hostquality.HostQualityCommitmentActivity

/** What the alerts screen shows: the alerts, one page each, nothing to show, or a message. */
sealed class AlertsUiState {
    data class Loaded(
        val alerts: List<HostQualityAlertItem>,
        val onPageChanged: (Int) -> Unit,
        val content: ActionButtonData,
    ) : AlertsUiState()

    object Empty : AlertsUiState()
    data class Message(val title: String, val body: String) : AlertsUiState()
}

/**
 * Defaults to true, so a page composed outside the provider treats notifications as on and shows
 * no settings button.
 */
private val LocalNotificationsEnabled = compositionLocalOf { true }

@Composable
fun HostQualityScreen(viewModel: HostQualityAlertViewModel) {
    // The composition's context must be an Activity itself, since finish is taken from it.
    val activity = LocalContext.current as Activity
    val alerts by viewModel.alerts.observeAsState()
    // Until the view model posts a value, notifications count as enabled.
    val notificationsEnabled by viewModel.notificationsEnabled.observeAsState(true)
    // A successful empty list gives Empty, a successful non-empty list gives Loaded, an error
    // gives Message with its text, and any other value, including none yet, gives null.
    val state = when (val result = alerts) {
        is Success -> if (result.data.isEmpty()) {
            AlertsUiState.Empty
        } else {
            // The page index maps back to the alert: with three alerts, showing page 2 reports
            // result.data[2], so indices must stay below the list size.
            AlertsUiState.Loaded(
                result.data,
                { page -> viewModel.onPageChanged(result.data[page]) },
                ActionButtonData(stringResource(R.string.okay), onClick = activity::finish),
            )
        }
        is ErrorResource -> AlertsUiState.Message(stringResource(R.string.host_quality_alerts_error), result.message)
        else -> null
    }
    CompositionLocalProvider(LocalNotificationsEnabled provides notificationsEnabled) {
        AlertsScaffold(state, activity::finish)
    }
}

/** The screen's title. */
@Composable
fun BottomSheetAction() {
    Text(stringResource(R.string.host_quality_alerts_title))
}

/** The close button of the top bar. */
@Composable
fun ClickHandler(onBackPressed: () -> Unit) {
    IconButton(onClick = onBackPressed) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
    }
}

/** One alert's page: its reason and description, then its steps; a step the app can take is a button. */
@Composable
fun ActionRowButtonLambda(alert: HostQualityAlertItem) {
    val context = LocalContext.current
    Text(alert.reason.orEmpty(), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(vertical = 8.dp))
    Text(alert.description.orEmpty())
    // A null step list draws nothing after the description.
    alert.hostQualityActionSteps.orEmpty().forEach { step ->
        when (step.action) {
            HostQualityAction.LIFT_SUSPENSION -> OutlinedButton(
                onClick = { context.startActivity(Intent(context, HostQualityCommitmentActivity::class.java)) },
                modifier = Modifier.padding(top = 12.dp),
            ) { Text(step.text) }
            // With notifications already on, this step is a confirmation text rather than a
            // button.
            HostQualityAction.ENABLE_NOTIFICATIONS -> if (LocalNotificationsEnabled.current) {
                Text(stringResource(R.string.host_quality_notifications_on), Modifier.padding(top = 12.dp))
            } else {
                // Opens this app's page of the system notification settings, chosen by package
                // name.
                OutlinedButton(
                    onClick = {
                        context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
                    },
                    modifier = Modifier.padding(top = 12.dp),
                ) { Text(step.text) }
            }
            else -> Text("• ${step.text}", Modifier.padding(top = 12.dp))
        }
    }
}

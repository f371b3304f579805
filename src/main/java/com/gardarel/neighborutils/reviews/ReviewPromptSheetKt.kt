/*
 * Turns each event from the review prompt view model's uiEvents into an action on the given
 * activity. It can show an alert, dismiss the sheet, show an error through ErrorUtils, or open a
 * URL through the coordinator.
 */
@file:JvmName("ReviewPromptSheetKt")

package com.gardarel.neighborutils.reviews

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.Composable
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.utils.collectEvents
import com.gardarel.utils.ui.showComposeMessage
import coordinator.AppCoordinator

@Composable
fun ReviewPromptViewModel.ObserveScreenEvents(
    activity: Activity,
    appCoordinator: AppCoordinator,
    dismiss: () -> Unit,
) {
    uiEvents.collectEvents {
        // Every branch except Dismiss uses the activity. Callers must therefore have a non-null
        // one, as the sheet's Content checks.
        when (it) {
            is ReviewPromptViewModel.UiEvent.AlerterMessage -> activity.showComposeMessage {
                // The event object itself is passed as the alert message.
                ReviewPromptAlert(alertMessage = it)
            }

            is ReviewPromptViewModel.UiEvent.Dismiss -> dismiss()

            is ReviewPromptViewModel.UiEvent.NeighborErrorToast -> ErrorUtils.showError(
                errorData = it.toastData,
                activity = activity,
                appCoordinator = appCoordinator,
            )

            is ReviewPromptViewModel.UiEvent.OpenExternalBrowser -> appCoordinator.goToExternalW(
                activity = activity,
                url = Uri.parse(it.url),
                source = null,
            )
        }
    }
}

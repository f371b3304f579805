/*
 * Shows a short snackbar for a screen event and runs the event's action callback if the user taps
 * that action.
 */
package com.gardarel.chat.mgmttab

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

private suspend fun showSnackBar(snackbarHostState: SnackbarHostState, event: InboxMgmtTabViewModel.Event.SnackbarEvent) {
    // Dismissing the visible snackbar first lets the new one appear at once, because showSnackbar
    // otherwise waits for the current one to finish.
    snackbarHostState.currentSnackbarData?.dismiss()

    // A dismiss button is offered only when the event has no action, for example a plain message
    // with a null action.
    val withDismissAction = event.action == null
    val result = snackbarHostState.showSnackbar(
        message = event.message,
        actionLabel = event.action?.label,
        withDismissAction = withDismissAction,
        duration = SnackbarDuration.Short
    )
    when (result) {
        SnackbarResult.ActionPerformed -> {
            event.action?.onClick?.invoke()
        }
        SnackbarResult.Dismissed -> {/* Don't care. */
        }
    }

}
